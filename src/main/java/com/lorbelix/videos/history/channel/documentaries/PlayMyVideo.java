/*
 * Plays one YouTube video whose id and title arrive as the "vid" and "title" intent extras. It
 * shows a banner ad, lets the toolbar share the video or toggle it in the "funtube" favorit table,
 * and fetches the video's description from the YouTube Data API in the background. The player
 * reports readiness through the OnInitializedListener callbacks, which load the video and set the
 * favourite icon from the database. Back presses count down a PlayerPref counter, and at zero a
 * rate dialog appears unless rating was already recorded.
 */
package com.lorbelix.videos.history.channel.documentaries;

import android.app.AlertDialog;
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
     * Request code given to the recovery dialog; onActivityResult matches it to retry player
     * initialization.
     */
    private static final int RECOVERY_REQUEST = 1;
    View admobad, ad;
    String intent_video;
    String intent_title;
    YouTubePlayer mplayer;
    TextView tit;
    String packageName;
    Button adbbtn;
    private YouTubePlayerView youTubeView;
    private String TAG = PlayMyVideo.class.getSimpleName();
    private YouTube youtube;
    JSONObject jp_obj;
    JSONArray jar_array;
    String video_link, video_title;
    SQLiteDatabase db_connect;
    Cursor db_cursor;
    Button favorit;
    MenuItem menuItem;
    Toolbar toolbar;
    /**
     * Version_api replaces this with the fetched description; it stays "Lost" if the fetch fails.
     */
    CharSequence descriptiontext = "Lost";
    PlayerPref prefClass;
    Boolean isshown=false;
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playing_video);

        // Created before any static PlayerPref call that onBackPressed and the dialogs make.
        prefClass=new PlayerPref(this);
        tit = findViewById(R.id.tit);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        YouTubePlayerSupportFragment frag = (YouTubePlayerSupportFragment) getSupportFragmentManager()
                .findFragmentById(R.id.youtube_fragment);
        // Initialization is reported back to this activity through onInitializationSuccess or
        // onInitializationFailure.
        frag.initialize(APIChecker.YOUTUBE_API_KEY, this);
        packageName = getPackageName();


        Intent intent = getIntent();
        // Without the extra this is null, and String.valueOf turns it into the text "null" in the
        // later player and database calls.
        intent_video = intent.getStringExtra("vid");
        intent_title = intent.getStringExtra("title");
        Version_api vid_obj = new Version_api();
        vid_obj.execute();
        tit.setText(intent_title);
        Initialize();
        // Only starts the bounce animation on the add button; no ad is prepared here.
        PrepareAd();


    }

    void Initialize() {

        AdView adViewBanner = findViewById(R.id.adViewBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewBanner.loadAd(adRequest);

    }
    public void didTapButton(View view) {
        // Records the download flag through PlayerPref, then opens the store page of a fixed
        // package.
        PlayerPref.download(true);
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.science.channel"));
        startActivity(intent);
    }

    void PrepareAd() {
        adbbtn = findViewById(R.id.add);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        adbbtn.startAnimation(myAnim);
    }
    /**
     * Loads a fresh banner request into the same AdView that Initialize loads.
     */
    void showad(){
        AdView adViewBanner = findViewById(R.id.adViewBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewBanner.loadAd(adRequest);
    }



  public boolean onSupportNavigateUp() {
      // Sends the toolbar Up arrow through onBackPressed so that the counter and rate logic run
      // there too.
      onBackPressed();
        return true;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.videomenu, menu);
        // Kept so that onInitializationSuccess and the favourite toggle can switch the icon later.
        menuItem = menu.findItem(R.id.fav);
        return true;
    }


    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps its current video, so the video is loaded and the icon set only
        // on a fresh start.
        if (!wasRestored) {
            player.loadVideo(String.valueOf(intent_video));
            mplayer = player;

            SQLiteDatabase db = openOrCreateDatabase("funtube", MODE_PRIVATE, null);
            // Matches on link only, so any row with this video id shows the filled favv icon;
            // otherwise fav1 is shown.
            Cursor c = db.rawQuery("select * from favorit where link=?", new String[]{String.valueOf(intent_video)});
            if (c.moveToFirst()) {

                menuItem.setIcon(getResources().getDrawable(R.drawable.favv));
                db.close();
            } else {
                menuItem.setIcon(getResources().getDrawable(R.drawable.fav1));

                db.close();
            }
            c.close();

        }
    }


    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            // The dialog result returns to onActivityResult with RECOVERY_REQUEST, which retries
            // initialization.
            errorReason.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            Toast.makeText(this, "error ", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RECOVERY_REQUEST) {
            // Retries whatever resultCode the recovery screen returned.
            getYouTubePlayerProvider().initialize(APIChecker.YOUTUBE_API_KEY, this);
        }
    }

    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return (YouTubePlayer.Provider) getSupportFragmentManager().findFragmentById(R.id.youtube_fragment);
    }

    public static String getTitleQuietly(String videoId) {
        return null;
    }

    /**
     * Fetches the video's description in the background and stores it in descriptiontext;
     * onPostExecute does nothing more.
     */
    class Version_api extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            try {


                // The fields filter trims the reply to the description alone, for example
                // {"items":[{"snippet":{"description":"..."}}]} for the requested id.
                String apiurl = "https://www.googleapis.com/youtube/v3/videos?id=" + intent_video + "&key=" + APIChecker.YOUTUBE_API_KEY + "&fields=items(snippet(description))&part=snippet";

                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(new URL(apiurl))
                        .build();

                Response responses = null;
                try {
                    responses = client.newCall(request).execute();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // If the call above threw, responses is still null and this line throws, which the
                // outer catch handles.
                String jsonData = responses.body().string();


                jp_obj = new JSONObject(jsonData);

                if (jp_obj != null) {
                    // getJSONArray throws rather than returning null when "items" is missing, and
                    // getJSONObject(0) throws on an empty array, such as the one returned for an
                    // unknown id.
                    jar_array = jp_obj.getJSONArray("items");
                    if (jar_array != null) {
                        JSONObject snippet = jar_array.getJSONObject(0).getJSONObject("snippet");

                        descriptiontext = snippet.getString("description");


                    }


                }
            } catch (Exception e) {
                // Any network, HTTP-body or JSON failure ends here and leaves descriptiontext as
                // it was.
                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


        @Override
        protected void onPostExecute(String s) {

            super.onPostExecute(s);
        }

    }


    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.share) {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, "Hey! Enjoy This Video\n" + intent_title + "\nhttps://www.youtube.com/watch?v=" + intent_video);
            startActivity(Intent.createChooser(intent, ""));
            return true;
        }
        if (id == R.id.fav) {
            // Copied into fields because the dialog handlers run later and read these fields, not
            // the extras.
            video_link = intent_video;
            video_title = intent_title;
            // Kept in a field so that the Remove and Cancel handlers can close it after this
            // method returns.
            db_connect = openOrCreateDatabase("funtube", MODE_PRIVATE, null);
            // Matches on title and link, as the removal below does.
            db_cursor = db_connect.rawQuery("select * from favorit where title=? and link=?", new String[]{String.valueOf(video_title), String.valueOf(video_link)});
            // An existing row asks for confirmation before removal. Otherwise the video is
            // inserted at once. The connection stays open while the dialog shows, and the Remove
            // or Cancel handler closes it.
            if (db_cursor.moveToFirst()) {

                AlertDialog.Builder remove_favorit = new AlertDialog.Builder(PlayMyVideo.this);
                remove_favorit.setCancelable(false);
                remove_favorit.setMessage("Are you want to remove video from favouritie?");
                remove_favorit.setPositiveButton("Remove", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes by both title and link, the same pair the lookup above matched.
                        db_connect.delete("favorit", "title=? and link=?", new String[]{video_title, video_link});
                        db_connect.close();
                        showToast();
                        menuItem.setIcon(getResources().getDrawable(R.drawable.fav1));

                    }
                });
                remove_favorit.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        db_connect.close();

                    }
                });


                AlertDialog alertDialog = remove_favorit.create();
                alertDialog.show();
            } else {
                // Values bind in column order: title first, then link.
                db_connect.execSQL("insert into favorit values(?,?); ", new Object[]{String.valueOf(video_title), String.valueOf(video_link)});
                db_connect.close();
                Toast.makeText(PlayMyVideo.this, "Video is Added to your Favorite List", Toast.LENGTH_SHORT).show();
                menuItem.setIcon(getResources().getDrawable(R.drawable.favv));

            }
            // Only the cursor closes here; the dialog handlers use db_connect, not the cursor.
            db_cursor.close();

        } else {
            return super.onOptionsItemSelected(item);

        }

        return true;
    }


    public void showToast() {
        Toast.makeText(this, "Video Is Removed From Favourites", Toast.LENGTH_LONG).show();
    }
    @Override
    public void onBackPressed() {

        // Decrements first, then checks. A stored 1 becomes 0 and shows the dialog if rating is
        // not yet recorded. Once rating is recorded, the counter keeps dropping and back always
        // leaves.
        PlayerPref.setFileIndex(PlayerPref.getFileIndex() - 1);
        if (PlayerPref.getFileIndex() <= 0) {
            if (!PlayerPref.isRateus()) {
                // The dialog replaces leaving the screen; none of its buttons finishes the
                // activity, so the user presses back again to leave.
                ShowRateDialog();

            } else {
                super.onBackPressed();

            }
        } else {
            super.onBackPressed();

        }
    }

    /**
     * A non-cancelable dialog with three choices. Rate App and Never both record rating through
     * PlayerPref, which stops later prompts; Later resets the counter instead. All three set the
     * ads flag.
     */
    public void ShowRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Set Dialog Title
        builder.setTitle(R.string.app_name);

        // Set Dialog Icon
        builder.setIcon(R.drawable.icon);

        // Set Dialog Message
        builder.setMessage("If You Enjoy Using History Documentaries App, Please Take a Moment to Rate App. We Will Be Very Thankful For Your Kind of Support")

                // Positive button
                .setCancelable(false).setPositiveButton("Rate App", new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialog, int id) {
                        dialog.cancel();
                        // Rating is recorded before the store opens, so the prompt does not return
                        // even if the user never rates.
                        PlayerPref.Rated(true);
                        PlayerPref.ShowingAds(true);
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + packageName));
                        startActivity(intent);

                        dialog.cancel();

                    }
                })

                // Negative Button
                .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                        // With the counter at 50, the dialog returns after 50 more back presses
                        // from this screen, for example from 50 down to 0.
                        PlayerPref.setFileIndex(50);
                        PlayerPref.ShowingAds(true);
                    }
                });

        builder.setNeutralButton("Never", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Records rating without opening the store, so onBackPressed never shows the
                // dialog again.
                PlayerPref.Rated(true);
                PlayerPref.ShowingAds(true);

                dialog.cancel();
            }
        });
        // Create Alert Dialog
        AlertDialog alert = builder.create();

        // Showing Alert Message
        alert.show();

    }

}
