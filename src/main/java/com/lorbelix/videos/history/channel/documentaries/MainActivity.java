/*
 * Builds the video list from two resource string arrays that are read side by side, pairing each
 * id with the title at the same index into a Videos row, and gives the rows to
 * VideosAdapterCustom, which feeds the ListView. The search box and the list share that one
 * adapter. Each keystroke passes the whole search text to the adapter's filter. Each tap asks the
 * same adapter for the row at the tapped position, so both listeners always see the current
 * filtered rows. A tap starts the in-app player with that row's id and title.
 */
package com.lorbelix.videos.history.channel.documentaries;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Main screen. It lists the videos named in res/values, narrows them to the titles that contain the
 * search text and plays the tapped one in PlayMyVideo.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Kept as a field because both listeners are created inside onCreate but read it later, each
     * time they fire.
     */
    VideosAdapterCustom adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The arrays must be index-aligned. The loop runs over the ids, so a titles array shorter
        // than the ids throws IndexOutOfBoundsException, and any extra titles are ignored.
        List<String> vid = Arrays.asList(getResources().getStringArray(R.array.video_ids));
        List<String> title = Arrays.asList(getResources().getStringArray(R.array.video_titles));
        List<Videos> videos = new ArrayList<Videos>();
        for (int i = 0; i < vid.size(); i++) {
            videos.add(new Videos(title.get(i), vid.get(i)));
        }
        adapter = new VideosAdapterCustom(this, vid, title, videos, false);

        ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The filtered row, so a tap after a search plays the video that was tapped.
                Videos video = adapter.getItemAtPosition(position);
                Intent intent = new Intent(MainActivity.this, PlayMyVideo.class);
                // The player receives the row only through the extras vid and title. PlayerTest
                // expects the loaded video and the shown title to equal these values, so the keys
                // and the values must stay in step with it.
                intent.putExtra("vid", video.getVid());
                intent.putExtra("title", video.getTitle());
                startActivity(intent);
            }
        });

        EditText search = findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter.filter runs the filtering off the main thread and publishes the result
                // later. An empty text is passed on too, and AppsTest relies on that to restore
                // every row.
                adapter.getFilter().filter(s);
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }
}
