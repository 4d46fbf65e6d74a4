package com.evtetec.junior.disney.channel.jr.disney.appisodes;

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
 * Rows come from shownVideos, the list currently shown. allVideos keeps the full list that the
 * filter searches. Both start as the same list passed in.
 */
public class ZamaVideoAdapter extends BaseAdapter implements Filterable {
    Activity context;
    private List<String> vid = null, title;
    private List<String> filteredData = null;
    private List<String> filteredlink = null;
    boolean search;
    CustomFilter filter;
     List<GetVideos> allVideos,shownVideos;

    public ZamaVideoAdapter(Activity context, List<String> vid, List<String> title,
                            List<GetVideos> list, boolean ssearch) {
        this.context = context;
        this.vid = vid;
        this.title = title;
        filteredData = title;
        filteredlink = vid;
        this.search = ssearch;

        this.shownVideos=list;
        this.allVideos=list;

    }
    @Override
    public int getCount() {
        // Counts the filtered list, not the full one.
        return shownVideos.size();
    }

    @Override
    public Object getItem(int i) {
        return shownVideos.get(i);
    }
    
     public GetVideos getItemAtPosition(int i) {
        return shownVideos.get(i);
    }


    @Override
    public long getItemId(int i) {
        // GetVideos does not override equals, so indexOf matches by identity and the id equals
        // position i.
        return shownVideos.indexOf(getItem(i));
    }

    class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint restores the full list.
            if (constraint != null && constraint.length() > 0) {
                // Both the constraint and each title are lowercased with the default locale, so
                // the match ignores case.
                String filterText = constraint.toString().toLowerCase();

                ArrayList<GetVideos> filt = new ArrayList();

                for (int i = 0; i < allVideos.size(); i++) {
                    // CHECK TO SEE IF THE TITLE CONTAINS THE TEXT THE USER TYPED
                    if (allVideos.get(i).getTitle().toLowerCase()
                            .contains(filterText)) {
                        // Matches are new GetVideos copies, so changing one leaves the full list
                        // untouched.
                        filt.add(new GetVideos(allVideos.get(i).getTitle(),allVideos.get(i).getVid()));
                    }

                }
                // SET THE COUNT TO THE SIZE OF THE FILTERED LIST
                results.count = filt.size();
                // SET THE RESULTS TO THE FILTERED LIST
                results.values = filt;
            } else {
                // SET THE COUNT AND VALUES TO THE ORIGINAL UNFILTERED LIST
                results.count = allVideos.size();
                // Returns the same list object, not a copy, so shownVideos and allVideos point to one
                // list again.
                results.values = allVideos;
            }

            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint,
                FilterResults results) {

            // Runs on the UI thread. Swapping the list before notifyDataSetChanged makes getCount
            // and getView use the new size.
            shownVideos = (List<GetVideos>) results.values;
            notifyDataSetChanged();

        }

    }


    @Override
    public Filter getFilter() {
        // A single filter is created on first use and reused afterwards.
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = context.getLayoutInflater();
        ViewHolder holder;
        // Recycled rows keep their ViewHolder, which avoids repeating findViewById on every bind.
        if (view == null) {
            view = inflater.inflate(R.layout.customlist, null);
            holder = new ViewHolder();
            holder.tv_title = view.findViewById(R.id.title);
            holder.img_pic = view.findViewById(R.id.pic);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tv_title.setText(shownVideos.get(i).getTitle());

        String img_url = "http://img.youtube.com/vi/" + shownVideos.get(i).getVid() + "/mqdefault.jpg";
        // Picasso loads asynchronously and replaces any earlier request on the same recycled
        // ImageView.
        Picasso.with(context).load(img_url).into(holder.img_pic);
        return view;
    }

    private class ViewHolder {
        ImageView img_pic;
        TextView tv_title;
    }
}
