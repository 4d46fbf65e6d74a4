/*
 * Covers the player screen of the two apps whose launcher is MyFirstScreen. play reaches it the
 * way a user does, through the splash and a row tap. It then builds the started activity step by
 * step so the bounce animation on the add view can be read between create and start. The helpers
 * read state back from outside: the toolbar menu and the fav icon's source drawable, the favorit
 * table in the funtube database, and PlayerPref's static methods through reflection. The tests
 * cover favourites, sharing, the rate dialog reached through Back, the promo button, and recovery
 * after a failed player initialization.
 */
package videoapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.animation.Animation;
import android.widget.ListView;
import android.widget.TextView;

import com.evtetec.junior.channel.disney.jr.appisodes.videos.R;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The player screen of both My apps, opened from MainActivity's row tap. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PlayerTest {

    @Parameters(name = "{0}")
    public static List<Object[]> apps() {
        return Arrays.asList(new Object[][]{
                {"com.lorbelix.videos.history.channel.documentaries"},
                {"com.zenlalix.geo.natgeo.wild.live.tv.wildlife.documentaries"},
        });
    }

    private final String pkg;
    private final String[] titles = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.video_titles);
    private final String[] ids = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.video_ids);
    /**
     * Set by every call to play. A second play in the same test replaces it with the new screen.
     */
    private AppCompatActivity player;
    private Animation bounce;

    public PlayerTest(String pkg) {
        this.pkg = pkg;
    }

    /** Starts the app, taps the row and waits until the player has loaded its video. */
    private void play(int row) throws Exception {
        ListView list = Apps.start(pkg + ".MyFirstScreen").findViewById(R.id.list);
        // Position and id both equal row, and the main screen reads only the position.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent intent = Apps.nextStarted();
        // Only create runs at first, so the animation can be read before start and resume run.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create();
        player = (AppCompatActivity) controller.get();
        bounce = player.findViewById(R.id.add).getAnimation(); // the bounce is over after a second
        // The remaining lifecycle steps, in the same order setup uses.
        controller.start().postCreate(null).resume().visible();
        // Polls through Apps.idleUntil, so a video that is never set fails the test after ten
        // seconds.
        Apps.idleUntil(() -> fragment().getVideo() != null);
    }

    private YouTubePlayerSupportFragment fragment() {
        return (YouTubePlayerSupportFragment) player.getSupportFragmentManager().findFragmentById(R.id.youtube_fragment);
    }

    private Menu menu() {
        return ((Toolbar) player.findViewById(R.id.toolbar)).getMenu();
    }

    private int favIcon() {
        // getCreatedFromResId gives the drawable resource the icon was loaded from, so the tests
        // compare against fav1 or favv rather than against pixels.
        return shadowOf(menu().findItem(R.id.fav).getIcon()).getCreatedFromResId();
    }

    private boolean isFavourite(String vid) {
        // Opens the same funtube database by name as the app does. A row whose link equals the id
        // means the video is a favourite.
        SQLiteDatabase db = player.openOrCreateDatabase("funtube", 0, null);
        try (Cursor c = db.rawQuery("select * from favorit where link=?", new String[]{vid})) {
            return c.moveToFirst();
        } finally {
            db.close();
        }
    }

    private void addFavourite(String title, String vid) {
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("funtube", 0, null);
        // The two positional values go in as title, then id, which is the column order the favorit
        // table is expected to have.
        db.execSQL("insert into favorit values(?,?)", new Object[]{title, vid});
        db.close();
    }

    private Object pref(String name, Object... args) throws Exception {
        // Resolved per app package, because each app has its own PlayerPref. For example,
        // pref("getFileIndex") returns that static method's result.
        return Apps.call(Class.forName(pkg + ".PlayerPref"), name, args);
    }

    @Test
    public void playLoadsTheVideoAndShowsItsTitleAndFavouriteState() throws Exception {
        play(0);
        assertEquals(ids[0], fragment().getVideo());
        assertEquals(titles[0], ((TextView) player.findViewById(R.id.tit)).getText().toString());
        assertTrue((player.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // fav1 shows for a video that is not in favorit.
        assertEquals(R.drawable.fav1, favIcon());
        assertNotNull(Apps.field(player.findViewById(R.id.adViewBanner), "request"));
        assertNotNull(bounce);

        // The row is added before the second play, so the new player must read favorit while
        // starting and show favv.
        addFavourite(titles[2], ids[2]);
        play(2);
        assertEquals(R.drawable.favv, favIcon());
    }

    @Test
    public void favouriteAddsThenAsksBeforeRemoving() throws Exception {
        play(1);
        // On a video that is not a favourite, the first press adds it straight away without
        // asking.
        menu().performIdentifierAction(R.id.fav, 0);
        assertTrue(isFavourite(ids[1]));
        assertEquals("Video is Added to your Favorite List", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.favv, favIcon());

        menu().performIdentifierAction(R.id.fav, 0);
        // Negative keeps the favourite, so both the row and the icon stay unchanged.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(isFavourite(ids[1]));
        assertEquals(R.drawable.favv, favIcon());

        menu().performIdentifierAction(R.id.fav, 0);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(isFavourite(ids[1]));
        assertEquals("Video Is Removed From Favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav1, favIcon());
    }

    @Test
    public void shareOffersTheTitleAndWatchLink() throws Exception {
        play(3);
        menu().performIdentifierAction(R.id.share, 0);
        Intent chooser = Apps.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(titles[3]) && text.contains("https://www.youtube.com/watch?v=" + ids[3]));
    }

    private void click(AlertDialog dialog, int button) {
        // The dialog posts the button's handler, so the looper is idled before the caller checks
        // its effects.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses Back until the rate dialog shows: the counter starts at 1, so once. */
    private AlertDialog rateDialog() throws Exception {
        play(0);
        // Back shows the prompt instead of finishing, and the index read straight after is 0.
        player.onBackPressed();
        assertEquals(0, pref("getFileIndex"));
        assertFalse(player.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void rateAppMarksRatedAndOpensTheStorePage() throws Exception {
        click(rateDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(true, pref("isRateus"));
        assertEquals("market://details?id=" + player.getPackageName(), Apps.nextStarted().getDataString());
        // Navigate-up still finishes the player after the prompt.
        player.onSupportNavigateUp();
        assertTrue(player.isFinishing());
    }

    @Test
    public void laterAsksAgainAfterFiftyMoreBacks() throws Exception {
        click(rateDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(false, pref("isRateus"));
        // Later sets the index to 50, so the next Back finishes without prompting.
        assertEquals(50, pref("getFileIndex"));
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void neverMarksRatedSoBackLeaves() throws Exception {
        click(rateDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(true, pref("isRateus"));
        // Neutral marks the app as rated but starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void promoButtonSetsDownloadAndOpensItsStorePage() throws Exception {
        play(0);
        player.findViewById(R.id.add).performClick();
        assertEquals(true, pref("isdownload"));
        Intent store = Apps.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store id is fixed and is not the app's own package.
        assertEquals("market://details?id=com.science.channel", store.getDataString());
    }

    @Test
    public void playerFailureShowsTheRecoveryDialogOrAToast() throws Exception {
        play(4);
        YouTubePlayer.OnInitializedListener listener = (YouTubePlayer.OnInitializedListener) player;
        // Called on the activity as its listener, the way the fragment would call it after a
        // failure. NETWORK_ERROR produces only a toast.
        listener.onInitializationFailure(fragment(), YouTubeInitializationResult.NETWORK_ERROR);
        assertEquals("error ", ShadowToast.getTextOfLatestToast());

        // SERVICE_MISSING is a user-recoverable result, so a dialog is shown instead of a toast.
        listener.onInitializationFailure(fragment(), YouTubeInitializationResult.SERVICE_MISSING);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // Back from the dialog's request, the player is initialized again and reads favorit anew.
        addFavourite(titles[4], ids[4]);
        // receiveResult matches the intent to the request code it was started with, so it must be
        // the intent that the dialog's button started.
        shadowOf(player).receiveResult(Apps.nextStarted(), Activity.RESULT_OK, null);
        Apps.idleUntil(() -> favIcon() == R.drawable.favv);
    }
}
