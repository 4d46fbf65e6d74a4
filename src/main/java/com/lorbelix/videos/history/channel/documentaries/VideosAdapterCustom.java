/*
 * Feeds an AdapterView from a list of Videos, drawing each row as a title plus a thumbnail loaded
 * by Picasso, and narrows the rows by title text through its Filter. The constructor points
 * shownVideos and allVideos at the same caller list without copying it. getCount, getItem and
 * getView all read shownVideos, so once a filter pass publishes, positions refer to the filtered
 * list. The issearch flag picks the row layout for the adapter's whole lifetime.
 */
package com.lorbelix.videos.history.channel.documentaries;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over Videos with a title filter. shownVideos is the list being shown; allVideos is
 * the full list that every filter pass searches.
 */
public class VideosAdapterCustom extends BaseAdapter implements Filterable {

    Activity context;
    private List<String> vid;
    private List<String> title;
    CustomFilter filter;
    List<Videos> shownVideos;
    List<Videos> allVideos;
    private List<String> filteredData = null;
    private List<String> filteredlink = null;
    /**
     * Fixed at construction; it selects the layout that each new row view is inflated from.
     */
    boolean search;

    public VideosAdapterCustom(Activity context, List<String> vid, List<String> title, List<Videos> data, boolean issearch) {

        super();
        this.context = context;
        this.vid = vid;
        this.title = title;
        this.filteredData = title;
        this.filteredlink = vid;
        search = issearch;
        // Both fields share the caller's list, so edits the caller makes to it show in both until
        // a filter replaces shownVideos.
        this.shownVideos = data;
        this.allVideos = data;


    }

    public int getCount() {
        return shownVideos.size();
    }

    public Object getItem(int position) {

        return shownVideos.get(position);
    }

    public Videos getItemAtPosition(int position) {

        return shownVideos.get(position);
    }

    public long getItemId(int position) {

        // indexOf compares with equals, which Videos does not override, so this yields the first
        // index holding the same object; that equals position unless the object also appears
        // earlier in the list.
        return shownVideos.indexOf(getItem(position));
    }

    @Override
    public Filter getFilter() {
        // One filter is created lazily and reused for every query.
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = context.getLayoutInflater();
        ViewHolder holder;

        // A null convertView means no recycled row is available, so a new one is inflated and its
        // child views are cached in a ViewHolder tag; recycled rows reuse that tag and skip the
        // lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            // search results use a separate row layout
            if (search)
                convertView = inflater.inflate(R.layout.ssmain_activity_items, null);
            else
                convertView = inflater.inflate(R.layout.main_activity_items, null);
            holder.tv_title = convertView.findViewById(R.id.title);
            holder.img_pic = convertView.findViewById(R.id.pic);

            convertView.setTag(holder);
        }
        else
            {
            holder = (ViewHolder) convertView.getTag();

        }


        holder.tv_title.setText(shownVideos.get(position).getTitle());

        // The vid sits between the fixed thumbnail path and "mqdefault.jpg"; Picasso loads it
        // asynchronously, and on a recycled ImageView the new request replaces the one for the
        // row's earlier item.
        String img_url = "http://img.youtube.com/vi/" + shownVideos.get(position).getVid() + "/mqdefault.jpg";
        Picasso.with(context).load(img_url).into(holder.img_pic);

        return convertView;
    }

    private class ViewHolder {
        TextView tv_title;

        ImageView img_pic;

    }


    class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Filter runs performFiltering on a worker thread and later hands its result to
            // publishResults on the UI thread.
            FilterResults filterResults = new FilterResults();
            // Null or empty text returns allVideos itself rather than a copy, restoring every row.
            if (constraint != null && constraint.length() > 0) {
                // Both sides are lowercased with the default locale, so matching ignores case: the
                // query "War" becomes "war" and matches the title "World War II", whose lowercase
                // form contains it.
                constraint = constraint.toString().toLowerCase();
                ArrayList<Videos> filters = new ArrayList<Videos>();
                for (int i = 0; i < allVideos.size(); i++) {
                    if (allVideos.get(i).getTitle().toLowerCase().contains(constraint)) {
                        // Matches are new copies, not the objects held in allVideos.
                        Videos data = new Videos(allVideos.get(i).getTitle(), allVideos.get(i).getVid());
                        filters.add(data);
                    }
                }

                filterResults.count = filters.size();
                filterResults.values = filters;
            } else {
                filterResults.count = allVideos.size();
                filterResults.values = allVideos;
            }
            return filterResults;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only shownVideos is replaced. allVideos stays intact, so later queries still search every
            // item.
            shownVideos = (List<Videos>) results.values;
            notifyDataSetChanged();
        }
    }

}
