/*
 * Runs every test once per app. Each row of apps() gives a package plus the simple names of its
 * launcher, its ad holder and its main screen, and the constructor joins them into full class
 * names. Each test starts from the launcher through Apps and checks one stage: the splash's setup
 * and hand-off, the rows and their thumbnail URLs, the title search, and where a tap leads. The
 * expected titles and ids come from one R class's arrays, so every app is checked against the same
 * list at the same indexes.
 */
package videoapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evtetec.junior.channel.disney.jr.appisodes.videos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** All six apps: start, browse, search and open a video. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AppsTest {

    @Parameters(name = "{0}")
    public static List<Object[]> apps() {
        return Arrays.asList(new Object[][]{
                {"com.evtetec.junior.channel.disney.jr.appisodes.videos", "ZamaFirstActivity", "ZamaAd", "MainScreen"},
                {"com.evtetec.junior.disney.channel.jr.disney.appisodes", "ZamaFirstActivity", "ZamaAd", "MainScreen"},
                {"com.Galvitix.nick.junior.nick.jr.channel", "ZamaFirstActivity", "ZamaAd", "MainScreen"},
                {"com.zenlalix.geo.kids.national.geographic.kids.channel", "ZamaFirstActivity", "ZamaAd", "MainScreen"},
                {"com.lorbelix.videos.history.channel.documentaries", "MyFirstScreen", "MyAdmobAd", "MainActivity"},
                {"com.zenlalix.geo.natgeo.wild.live.tv.wildlife.documentaries", "MyFirstScreen", "MyAdmobAd", "MainActivity"},
        });
    }

    private final String pkg, launcher, ads, main;
    /**
     * Read once per test instance from the application's resources. Index i of titles belongs to
     * index i of ids, which the later assertions rely on.
     */
    private final String[] titles = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.video_titles);
    private final String[] ids = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.video_ids);

    public AppsTest(String pkg, String launcher, String ads, String main) {
        this.pkg = pkg;
        // A package p and the name MyFirstScreen give p.MyFirstScreen, which is the form
        // setClassName needs.
        this.launcher = pkg + "." + launcher;
        this.ads = pkg + "." + ads;
        this.main = pkg + "." + main;
    }

    @Test
    public void startShowsTheSplashThenTheMainScreen() throws Exception {
        Activity splash = Apps.launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), launcher));
        // FLAG_FULLSCREEN is tested with a bit mask because other window flags may be set at the
        // same time.
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The ad holder's static field ad must already carry a request once the splash has gone
        // through setup.
        Object ad = Apps.field(Class.forName(ads), "ad");
        assertNotNull(Apps.field(ad, "request"));
        // Mode 0 is MODE_PRIVATE. Opening creates the database when it is absent, so only the
        // sqlite_master lookup proves that the splash made the favorit table.
        SQLiteDatabase db = splash.openOrCreateDatabase("funtube", 0, null);
        try (Cursor table = db.rawQuery("select name from sqlite_master where name=?", new String[]{"favorit"})) {
            assertTrue(table.moveToFirst());
        }
        db.close();

        // Timing starts after launch returns, so the 700 ms bound covers only the delay before the
        // next screen starts, not the splash's own creation.
        long started = System.currentTimeMillis();
        Intent next = Apps.nextStarted();
        assertTrue(System.currentTimeMillis() - started > 700);
        // The started intent is explicit, so its component names the screen directly, and that
        // must be the main screen rather than the ad holder.
        assertEquals(main, next.getComponent().getClassName());
        Apps.idleUntil(splash::isFinishing);
    }

    @Test
    public void browseShowsOneRowPerVideoWithItsThumbnail() throws Exception {
        // start follows the splash, so this list belongs to the main screen and has no search text
        // yet.
        ListView list = Apps.start(launcher).findViewById(R.id.list);
        ListAdapter rows = list.getAdapter();
        assertEquals(titles.length, rows.getCount());
        for (int i = 0; i < titles.length; i++) {
            // getView with a null convertView inflates a fresh row each time. Its title view must
            // hold the unfiltered title at the same index.
            assertEquals(titles[i], ((TextView) rows.getView(i, null, list).findViewById(R.id.title)).getText().toString());
            assertTrue(Apps.thumbnails.contains("http://img.youtube.com/vi/" + ids[i] + "/mqdefault.jpg"));
        }
    }

    @Test
    public void searchNarrowsTheRowsByTitleInAnyCase() throws Exception {
        Activity screen = Apps.start(launcher);
        ListAdapter rows = ((ListView) screen.findViewById(R.id.list)).getAdapter();
        EditText search = screen.findViewById(R.id.search);

        // An upper-case query that should match only the title at index 1, so the filter must
        // ignore case.
        search.setText("OCEAN");
        // The filter publishes its result asynchronously, so the count is polled rather than read
        // right after setText.
        Apps.idleUntil(() -> rows.getCount() == 1);
        assertEquals(titles[1], ((TextView) rows.getView(0, null, null).findViewById(R.id.title)).getText().toString());
        search.setText("nothing like it");
        Apps.idleUntil(() -> rows.getCount() == 0);
        // Clearing the text must bring back the full count of rows.
        search.setText("");
        Apps.idleUntil(() -> rows.getCount() == titles.length);
    }

    @Test
    public void tapOpensTheVideoOfTheRowAfterASearch() throws Exception {
        Activity screen = Apps.start(launcher);
        ListView list = screen.findViewById(R.id.list);
        ((EditText) screen.findViewById(R.id.search)).setText("wolves");
        Apps.idleUntil(() -> list.getAdapter().getCount() == 1);

        // Clicking filtered position 0 checks that the screen looks up the filtered row. A lookup
        // in the full list would open index 0 instead of index 3.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent opened = Apps.nextStarted();
        // MainScreen apps hand the watch URL to any viewer, while MainActivity apps start their
        // own player with the id and title as extras.
        if (main.endsWith("MainScreen")) {
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://www.youtube.com/watch?v=" + ids[3], opened.getDataString());
        } else {
            assertEquals(pkg + ".PlayMyVideo", opened.getComponent().getClassName());
            assertEquals(ids[3], opened.getStringExtra("vid"));
            assertEquals(titles[3], opened.getStringExtra("title"));
        }
    }
}
