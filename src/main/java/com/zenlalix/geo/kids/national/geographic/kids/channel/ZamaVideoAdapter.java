/*
 * Supplies list rows from GetVideos items, each showing a title and a thumbnail fetched with
 * Picasso, and offers a Filter that narrows rows by title. shownVideos and allVideos start as the
 * same caller list, not a copy; every adapter method reads shownVideos, so once a filter result is
 * published, positions index the filtered list. All rows share the customlist layout.
 */
package com.zenlalix.geo.kids.national.geographic.kids.channel;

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
 * Adapter over GetVideos with a title filter. shownVideos holds the rows currently shown, and
 * allVideos keeps the full list that filtering always starts from.
 */
public class ZamaVideoAdapter extends BaseAdapter implements Filterable {

    Activity context;
    private List<String> vid;
    private List<String> title;
    CustomFilter filter;
    List<GetVideos> shownVideos;
    List<GetVideos> allVideos;
    private List<String> filteredData = null;
    private List<String> filteredlink = null;
    boolean search;

    public ZamaVideoAdapter(Activity context, List<String> vid, List<String> title, List<GetVideos> data, boolean issearch) {

        super();
        this.context = context;
        this.vid = vid;
        this.title = title;
        this.filteredData = title;
        this.filteredlink = vid;
        search = issearch;
        this.shownVideos = data;
        // Because no copy is made, caller changes to data appear in both lists until a filter
        // assigns shownVideos a new list.
        this.allVideos = data;


    }

    public int getCount() {
        return shownVideos.size();
    }

    public Object getItem(int position) {

        return shownVideos.get(position);
    }

    public GetVideos getItemAtPosition(int position) {

        return shownVideos.get(position);
    }

    public long getItemId(int position) {

        // GetVideos does not override equals, so indexOf finds the first slot holding this very
        // object, which is position unless the same object was added earlier.
        return shownVideos.indexOf(getItem(position));
    }

    @Override
    public Filter getFilter() {
        // Created once on first request and then reused for every query.
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = context.getLayoutInflater();
        ViewHolder holder;



        // With no recycled row, a fresh one is inflated and its views are looked up once and
        // stored as the tag; recycled rows read them back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.customlist, null);
            holder.tv_title = convertView.findViewById(R.id.title);
            holder.img_pic = convertView.findViewById(R.id.pic);

            convertView.setTag(holder);
        }
        else
            {
            holder = (ViewHolder) convertView.getTag();

        }


        holder.tv_title.setText(shownVideos.get(position).getTitle());

        // The id goes between the fixed thumbnail path and "mqdefault.jpg"; Picasso fetches it off
        // the UI thread, and on a recycled ImageView the new request replaces the one for the
        // row's previous item.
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

            // performFiltering is called on a background thread, and publishResults later receives
            // its result on the UI thread.
            FilterResults filterResults = new FilterResults();
            // With null or empty text, the result is allVideos itself, restoring every row.
            if (constraint != null && constraint.length() > 0) {
                // Query and titles are both lowercased with the default locale, so "Fox" becomes
                // "fox" and matches the title "Arctic Fox Babies".
                constraint = constraint.toString().toLowerCase();
                ArrayList<GetVideos> filters = new ArrayList<GetVideos>();
                for (int i = 0; i < allVideos.size(); i++) {
                    if (allVideos.get(i).getTitle().toLowerCase().contains(constraint)) {
                        // Matching items are copied rather than shared with allVideos.
                        GetVideos data = new GetVideos(allVideos.get(i).getTitle(), allVideos.get(i).getVid());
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
            // Only shownVideos changes, and allVideos stays whole, so every new query filters all
            // items.
            shownVideos = (List<GetVideos>) results.values;
            notifyDataSetChanged();
        }
    }

}
