/*
 * List adapter that shows videos as title rows with YouTube thumbnails and offers a
 * case-insensitive filter by title. shownVideos backs getCount, getItem and getView. CustomFilter
 * builds a new list from allVideos off the UI thread, and publishResults swaps it into shownVideos
 * before telling the list to redraw. The search flag picks one of two row layouts.
 */
package com.zenlalix.geo.natgeo.wild.live.tv.wildlife.documentaries;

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
 * shownVideos holds the rows shown; allVideos keeps the full list the filter searches.
 */
public class VideosAdapterCustom extends BaseAdapter implements Filterable {

    CustomFilter filter;

    Activity context;
    private List<String> title;
    private List<String> vid;
    private List<String> filteredData = null;
    private List<String> filteredlink = null;
    /**
     * Chooses ssmain_activity_items when true and main_activity_items when false; it is fixed for
     * the adapter's life, so recycled rows always match.
     */
    boolean search;
    List<Videos> allVideos;
    List<Videos> shownVideos;

    public VideosAdapterCustom(Activity context, List<String> vid,
                               List<String> title, List<Videos> videos, boolean search) {
        super();
        this.context = context;
        this.vid = vid;
        this.title = title;
        this.filteredData = title;
        this.filteredlink = vid;
        this.search = search;
        // Both start as the same list; filtering swaps only shownVideos, so allVideos stays
        // complete.
        this.shownVideos = videos;
        // Both fields point at the caller's list itself, so later changes to that list show up in
        // the adapter without a copy.
        this.allVideos = videos;
    }

    private class ViewHolder {
        TextView tv_title;
        ImageView img_pic;
    }

    @Override
    public int getCount() {
        return shownVideos.size();
    }

    @Override
    public Object getItem(int position) {
        return shownVideos.get(position);
    }

    public Videos getItemAtPosition(int position) {
        return shownVideos.get(position);
    }


    @Override
    public long getItemId(int position) {
        // Returns the index of the first identical element, since Videos does not override equals.
        // That is normally position itself, but a smaller index if the same object sits in the
        // list twice.
        return shownVideos.indexOf(getItem(position));
    }

    @Override
    public Filter getFilter() {

        // Created on first use and then reused, so every filter call goes through the same
        // CustomFilter.
        if(filter==null){
            filter=new CustomFilter();
        }
        return filter;
    }

    class CustomFilter extends Filter{

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results=new FilterResults();

            // A null or empty constraint returns allVideos itself, not a copy, which restores the
            // full list in publishResults.
            if(constraint != null && constraint.length() > 0)
            {

                // Lower-casing both the constraint and each title below makes the match
                // case-insensitive.
                constraint=constraint.toString().toLowerCase();

                ArrayList<Videos> filtered=new ArrayList<Videos>();

                for(int i=0;i<allVideos.size();i++)
                {

                    // This is a substring match anywhere in the title, so "lion" matches "Sea
                    // Lions".
                    if(allVideos.get(i).getTitle().toLowerCase().contains(constraint))
                    {
                        // Matches are copied into new Videos objects, so the filtered list never
                        // shares elements with allVideos.
                        filtered.add(new Videos(allVideos.get(i).getTitle(),allVideos.get(i).getVid()));
                    }
                }

                results.count=filtered.size();
                results.values=filtered;
            }
            else
            {
                results.count=allVideos.size();
                results.values=allVideos;
            }

            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint,FilterResults results) {

            // performFiltering runs on a worker thread and publishResults on the UI thread, so
            // shownVideos is swapped only here.
            shownVideos=(List<Videos>) results.values;

            notifyDataSetChanged();

        }

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = context.getLayoutInflater();
        // A new row view is inflated only when there is none to recycle; a recycled one reuses the
        // ViewHolder stored in its tag, which skips the findViewById lookups.
        if (convertView == null) {
            if (search)
                convertView = inflater.inflate(R.layout.ssmain_activity_items, null);
            else
                convertView = inflater.inflate(R.layout.main_activity_items, null);

            holder = new ViewHolder();
            holder.tv_title = convertView.findViewById(R.id.title);
            holder.img_pic = convertView.findViewById(R.id.pic);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        // position indexes shownVideos, so after filtering, rows follow the filtered list.
        holder.tv_title.setText(shownVideos.get(position).getTitle());
        // Picasso loads the video thumbnail into the image view
        String img_url = "http://img.youtube.com/vi/" + shownVideos.get(position).getVid() + "/mqdefault.jpg";
        // Picasso cancels any earlier request for the same ImageView, so a recycled row does not
        // end up with the previous video's thumbnail.
        Picasso.with(context).load(img_url).into(holder.img_pic);
        return convertView;
    }

}
