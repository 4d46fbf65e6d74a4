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
 * Adapter over GetVideos with a title filter. vide holds the rows currently shown, and video keeps
 * the full list that filtering always starts from.
 */
public class ZamaVideoAdapter extends BaseAdapter implements Filterable {

    Activity context;
    private List<String> vid;
    private List<String> title;
    CustomFilter filter;
    List<GetVideos> vide;
    List<GetVideos> video;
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
        this.vide = data;
        this.video = data;


    }

    public int getCount() {
        return vide.size();
    }

    public Object getItem(int position) {

        return vide.get(position);
    }

    public GetVideos getItemAtPosition(int arg0) {

        return vide.get(arg0);
    }

    public long getItemId(int position) {

        // GetVideos does not override equals, so identity decides. The result is position unless
        // the same object sits earlier in the list.
        return vide.indexOf(getItem(position));
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup paren) {

        LayoutInflater inflater = context.getLayoutInflater();
        ViewHolder holder;



        // A new row is inflated only when no recycled view is given. The holder caches the title
        // and image views.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.customlist, null);
            holder.tv_title = (TextView) convertView.findViewById(R.id.title);
            holder.img_pic = (ImageView) convertView.findViewById(R.id.pic);

            convertView.setTag(holder);
        }
        else
            {
            holder = (ViewHolder) convertView.getTag();

        }


        holder.tv_title.setText(vide.get(position).getTitle().toString());

        String img_url = "http://img.youtube.com/vi/" + vide.get(position).getVid() + "/mqdefault.jpg";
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
            // A null or empty query shows the whole list again.
            if (constraint != null && constraint.length() > 0) {
                // The query and each title are lowercased, so matching is a case-insensitive
                // substring check.
                constraint = constraint.toString().toLowerCase();
                ArrayList<GetVideos> filters = new ArrayList<GetVideos>();
                for (int i = 0; i < video.size(); i++) {
                    if (video.get(i).getTitle().toLowerCase().contains(constraint)) {
                        // Matching items are copied rather than shared with video.
                        GetVideos country = new GetVideos(video.get(i).getTitle(), video.get(i).getVid());
                        filters.add(country);
                    }
                }

                filterResults.count = filters.size();
                filterResults.values = filters;
            } else {
                filterResults.count = video.size();
                filterResults.values = video;
            }
            return filterResults;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only vide changes, and video stays whole, so every new query filters all items.
            vide = (List<GetVideos>) results.values;
            notifyDataSetChanged();
        }
    }

}
