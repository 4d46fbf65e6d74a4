/*
 * Feeds a list widget with video rows, each showing a title and a YouTube thumbnail loaded by
 * Picasso, and lets callers narrow the rows by title text. Every read (getCount, getItem, getView)
 * goes through shownVideos. CustomFilter builds its result from allVideos, and publishResults
 * swaps that result into shownVideos before refreshing. A null or empty query puts the allVideos
 * list itself back, while a non-empty query yields a fresh list of copied items.
 */
package com.Galvitix.nick.junior.nick.jr.channel;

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

public class ZamaVideoAdapter extends BaseAdapter implements Filterable {

    Activity context;
    boolean search;
    /**
     * shownVideos is the list being shown and allVideos is the full source. Both start as the same
     * list, and filtering replaces only shownVideos.
     */
    List<GetVideos> shownVideos;
    private List<String> vid;
    private List<String> title;
    private List<String> filteredData = null;
    private List<String> filteredlink= null;
    List<GetVideos> allVideos;
    CustomFilter filter;


    public ZamaVideoAdapter(Activity context, List<String> vid, List<String> title,List<GetVideos> allVideos, boolean search) {

        this.context      = context;
        this.vid   = vid;
        this.title  = title;
        this.filteredData = title;
        this.filteredlink = vid;
        this.search       = search;
        this.shownVideos = allVideos;
        this.allVideos =allVideos;


    }


    @Override
    public int getCount() {
        return shownVideos.size() ;
    }

    @Override
    public Object getItem(int position) {
        return shownVideos.get(position);
    }

    /**
     * Same lookup as getItem, but typed, so callers need no cast.
     */
    public GetVideos getItemAtPosition(int position){
        return shownVideos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // GetVideos does not override equals, so indexOf matches by identity and returns position
        // unless the same object also sits earlier in the list.
        return  shownVideos.indexOf(getItem(position));
    }

    @Override
    public Filter getFilter() {
        // Created lazily on first use; every later call returns the same instance.
        if (filter == null){
            filter = new CustomFilter();
        }
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle: inflate customlist and store its
        // two views in a ViewHolder tag. Otherwise the tag gives the views back without another
        // findViewById lookup.
        if(convertView == null)
        {
            convertView = inflater.inflate(R.layout.customlist, null);
            holder = new ViewHolder();
            holder.tv_title = convertView.findViewById(R.id.title);
            holder.img_pic = convertView.findViewById(R.id.pic);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }



        holder.tv_title.setText(shownVideos.get(position).getTitle());
        // The id sits between the fixed /vi/ prefix and /mqdefault.jpg; a null id is concatenated
        // as the text "null".
        String img_url ="http://img.youtube.com/vi/"+shownVideos.get(position).getVid()+"/mqdefault.jpg";
        // Picasso loads the image asynchronously, so the row is returned before the thumbnail
        // appears.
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

            FilterResults filterResults = new FilterResults();

            // A null or empty query skips the scan and returns allVideos unchanged, which restores
            // the full list.
            if (constraint != null && constraint.length() > 0) {
                // Both sides are lowercased, so matching ignores case: the query "Ball" becomes
                // "ball" and matches the title "Red BALL game" once that is lowercased too.
                constraint = constraint.toString().toLowerCase();

                ArrayList<GetVideos> filteredArray = new ArrayList<GetVideos>();
                for (int i = 0; i < allVideos.size(); i++)
                {
                    String videoTitle = allVideos.get(i).getTitle();
                    // contains tests for the query anywhere in the title, not only at its start; a
                    // null title would throw NullPointerException here.
                    if (videoTitle.toLowerCase().contains(constraint))
                    {
                        // Matches are copies, so the shown items are new objects, not the ones in
                        // allVideos.
                        GetVideos data = new GetVideos(allVideos.get(i).getTitle(),allVideos.get(i).getVid());
                        filteredArray.add(data);
                    }
                }

                // count mirrors the list size; publishResults reads only values.
                filterResults.count = filteredArray.size();
                filterResults.values = filteredArray;
            } else {

                filterResults.count = allVideos.size();
                filterResults.values = allVideos;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Runs on the UI thread. Swapping shownVideos before notifying keeps getCount and
            // getView consistent with the refresh.
            shownVideos = (List<GetVideos>) results.values;
            notifyDataSetChanged();
        }

    }
}
