/*
 * Plays one YouTube video whose id and title arrive as the "vid" and "title" intent extras, and
 * lets the user share it or toggle it in the favorit table. onCreate starts the player fragment
 * with the API key, and onInitializationSuccess then loads the video and sets the favourite icon.
 * Version_api meanwhile fetches the video's description into descriptiontext. A countdown stored
 * in PlayerPref under FILE drops on each back press; when it reaches zero and no rating is
 * recorded, a rate dialog appears instead of leaving.
 */
package com.zenlalix.geo.natgeo.wild.live.tv.wildlife.documentaries;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.api.services.youtube.YouTube;

import java.io.IOException;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayMyVideo extends AppCompatActivity implements YouTubePlayer.OnInitializedListener {
    /**
     * Request code attached to the YouTube error dialog; onActivityResult retries initialisation
     * only when this code comes back.
     */
    private static final int RECOVERY_REQUEST = 1;
    private YouTubePlayerView youTubeView;

    private String TAG = PlayMyVideo.class.getSimpleName();
    String intent_video, intent_title;
    /**
     * Set in onCreateOptionsMenu; its icon shows favv when the video is saved and fav1 when it is
     * not.
     */
    MenuItem menuItem;
    PlayerPref prefClass;
    InterstitialAd mInterstitialAd;
    View ad;
    View admobad;

    Button adbbtn;
    Button favorit;
    YouTubePlayer mplayer;
    Toolbar toolbar;
    SQLiteDatabase db_connect;
    Cursor db_cursor;
    TextView tit;
    String video_title, video_link;
    /**
     * Starts as "Lost" and is replaced only when Version_api parses a description; any failure
     * leaves the earlier value in place.
     */
    CharSequence descriptiontext = "Lost";
    Boolean isshown = false;

    JSONObject jp_obj;
    JSONArray jar_array;
    String packageName;
    private YouTube youtube;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playing_video);
        // PlayerPref's static methods all read the preferences that this constructor sets, so it
        // must run before onBackPressed or the rate dialog use them.
        prefClass=new PlayerPref(PlayMyVideo.this);
        tit = findViewById(R.id.tit);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        YouTubePlayerSupportFragment youTubePlayerFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtube_fragment);
        // Initialisation is asynchronous; the result arrives later through onInitializationSuccess
        // or onInitializationFailure on this activity.
        youTubePlayerFragment.initialize(APIChecker.YOUTUBE_API_KEY, this);
        packageName = getPackageName();
        Intent intent = getIntent();
        // A missing extra leaves intent_video null, and the String.valueOf calls below then turn
        // it into the text "null".
        intent_video = intent.getStringExtra("vid");
        intent_title = intent.getStringExtra("title");
        Version_api vid_obj = new Version_api();//execute the API CLASS
        // Runs the description fetch off the UI thread. The task reads intent_video when it runs,
        // so the extras must be read before this line.
        vid_obj.execute();
        tit.setText(intent_title);
        Initialize();
        PrepareAd();

    }

    void Initialize() {
        AdView adViewBanner = findViewById(R.id.adViewBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewBanner.loadAd(adRequest);
    }

    /**
     * Sets the download flag in PlayerPref, then opens a Play Store listing through a market: URI,
     * which needs an app that handles such links.
     */
    public void didTapButton(View view) {
        PlayerPref.download(true);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.science.channel"));
        startActivity(intent);
    }

    /**
     * Only starts the bounce animation on the add button; nothing is loaded here.
     */
    void PrepareAd() {
        adbbtn = findViewById(R.id.add);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        adbbtn.startAnimation(myAnim);
    }

    void showad() {
        // Same banner request as Initialize, reloading the same AdView.
        AdView adViewBanner = findViewById(R.id.adViewBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewBanner.loadAd(adRequest);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menuItem is captured here, and onInitializationSuccess needs it already set when it
        // changes the icon.
        getMenuInflater().inflate(R.menu.videomenu, menu);
        menuItem = menu.findItem(R.id.fav);
        return true;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        if (!wasRestored) {
            player.loadVideo(String.valueOf(intent_video));
            mplayer = player;
            SQLiteDatabase db_connection = openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
            Cursor cursor = db_connection.rawQuery("select * from favorit where link=?", new String[]{String.valueOf(intent_video)});
            if (cursor.moveToFirst()) {
                menuItem.setIcon(getResources().getDrawable(R.drawable.favv));
                db_connection.close();
            } else {
                menuItem.setIcon(getResources().getDrawable(R.drawable.fav1));
                db_connection.close();

            }
            cursor.close();

        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            String errorMessage = "error ";
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RECOVERY_REQUEST) {
            // Retry initialization if user performed a recovery action
            getYouTubePlayerProvider().initialize(APIChecker.YOUTUBE_API_KEY, this);
        }
    }

    /**
     * The player fragment doubles as the Provider, so it can be initialised again after recovery.
     */
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return (YouTubePlayer.Provider) getSupportFragmentManager().findFragmentById(R.id.youtube_fragment);
    }

    public static String getTitleQuietly(String videoId) {

        return null;
    }

    // Handles the share and favourite items of the options menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True marks share and favourite as handled here; other items take the superclass result.
        boolean returnValue = true;

        int id = item.getItemId();
        if (id == R.id.share) {//sharing video to your friends

            Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String shareBody = "Hey! Enjoy This Video\n" + intent_title + "\n" + "https://www.youtube.com/watch?v=" + intent_video;
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sendIntent, ""));
        } else if (id == R.id.fav) {//add item to your favorite
            // Copied into fields because the Remove listener runs later and reads video_title and
            // video_link from them.
            video_link = intent_video;
            video_title = intent_title;
            // Kept in a field rather than a local because, in the remove branch, the dialog
            // buttons close it after this method has returned.
            db_connect = openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);

            // Existence is tested by title and link, as the delete below matches them.
            db_cursor = db_connect.rawQuery("select * from favorit where title=? and link=?", new String[]{String.valueOf(video_title), String.valueOf(video_link)});

            // A matching row means the video is already saved, so removal is confirmed first;
            // otherwise it is inserted straight away.
            if (db_cursor.moveToFirst()) {
                final AlertDialog.Builder remove_favorit = new AlertDialog.Builder(this);

                // Not cancelable, so the dialog can end only through Remove or Cancel, and each of
                // them closes db_connect.
                remove_favorit.setCancelable(false);

                remove_favorit.setMessage("Are you want to remove video from favouritie?");
                remove_favorit.setPositiveButton("Remove", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes every row with this title and link, so duplicates with the same
                        // pair go together.
                        db_connect.delete("favorit", "title=? and link=?", new String[]{video_title, video_link});
                        db_connect.close();
                        showToast();
                        menuItem.setIcon(getResources().getDrawable(R.drawable.fav1));

                    }
                });
                remove_favorit.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        db_connect.close();
                    }
                });
                AlertDialog alertDialog = remove_favorit.create();
                alertDialog.show();

            } else {
                // Values go in table column order, title then link, as created in MyFirstScreen.
                db_connect.execSQL("insert into favorit values(?,?); ", new Object[]{String.valueOf(video_title), String.valueOf(video_link)});
                db_connect.close();
                Toast.makeText(PlayMyVideo.this, "Video is Added to your Favorite List", Toast.LENGTH_SHORT).show();
                menuItem.setIcon(getResources().getDrawable(R.drawable.favv));

            }
            // Only the cursor is closed here; in the remove branch the connection stays open until
            // a dialog button is pressed.
            db_cursor.close();
        } else {
            returnValue = super.onOptionsItemSelected(item);
        }

        return returnValue;
    }

    public void showToast() {
        Toast.makeText(this, "Video Is Removed From Favourites", Toast.LENGTH_LONG).show();
    }



    @Override
    public void onBackPressed() {
        // The countdown drops on every press, even when the dialog shows. With the default of 1
        // the first press gives 0, and the dialog appears unless Rate is set. After "Later" sets
        // 50, the 50th press brings it back to 0.
        PlayerPref.setFileIndex(PlayerPref.getFileIndex() - 1);
        if (PlayerPref.getFileIndex() <= 0 && PlayerPref.isRateus()==false) {
            ShowRateDialog();
        } else {
            super.onBackPressed();
        }
    }
    /**
     * Builds a non-cancelable dialog with three choices, each saved through PlayerPref. "Rate App"
     * and "Never" set Rate, so the countdown can no longer trigger it; "Later" resets the
     * countdown to 50. Every choice also calls ShowingAds(true). No choice leaves the screen; the
     * next back press does.
     */
    public void ShowRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.drawable.icon);
        builder.setMessage("If You Enjoy Using Nat Geo Wild App, Please Take a Moment to Rate App. We Will Be Very Thankful For Your Kind of Support")
                .setCancelable(false)
                .setPositiveButton("Rate App", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                        PlayerPref.Rated(true);
                        PlayerPref.ShowingAds(true);
                        // The listing is this app's own, using the package name read in onCreate.
                        Intent intent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id="
                                        + packageName));
                        startActivity(intent);

                        dialog.cancel();
                    }
                }).setNegativeButton("Later", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                PlayerPref.setFileIndex(50);
                PlayerPref.ShowingAds(true);
            }
        });
        builder.setNeutralButton("Never", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                PlayerPref.Rated(true);
                PlayerPref.ShowingAds(true);
                dialogInterface.cancel();
            }
        });
        AlertDialog alert = builder.create();

        alert.show();
    }

    /**
     * Fetches the current video's description from the YouTube Data API videos endpoint and stores
     * it in descriptiontext, not in the task result.
     */
    class Version_api extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                OkHttpClient client = new OkHttpClient();
                // The fields parameter limits the reply to items(snippet(description)); for id
                // "abc" the query starts "id=abc&key=".
                Request request = new Request.Builder().url(new URL("https://www.googleapis.com/youtube/v3/videos?id=" + intent_video + "&key=" + APIChecker.YOUTUBE_API_KEY + "&fields=items(snippet(description))&part=snippet")).build();
                Response responses = null;
                try {
                    // If the call throws, responses stays null and the next line's
                    // NullPointerException lands in the outer catch, so descriptiontext is left
                    // unchanged.
                    responses = client.newCall(request).execute();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String jsonData = responses.body().string();
                jp_obj = new JSONObject(jsonData);
                if (jp_obj != null) {
                    jar_array = jp_obj.getJSONArray("items");
                    if (jar_array != null) {
                        // Uses the first item only; an unknown id gives an empty items array,
                        // which throws here and is caught below.
                        JSONObject snippet = jar_array.getJSONObject(0).getJSONObject("snippet");
                        descriptiontext = snippet.getString("description");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The return value carries nothing; the description travels through the
            // descriptiontext field.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }
}
