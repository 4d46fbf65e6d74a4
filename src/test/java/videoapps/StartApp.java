/*
 * Runs as a test: it starts the activity named by the app property and prints the class of the
 * screen it ends on and each list row's title. It filters first when asked, and taps afterwards
 * when asked. Apps.start and Apps.nextStarted do the launching and capture the next started
 * intent. The list, search and title views are found by ids from one app's R class, so the screen
 * reached must use those ids.
 */
package videoapps;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evtetec.junior.channel.disney.jr.appisodes.videos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): runs the launcher activity given as -Dapp, follows the splash to
 * the main screen and prints what it shows; -Dsearch types into its search box, -Dtap taps a row.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = Apps.start(System.getProperty("app"));
        ListView list = screen.findViewById(R.id.list);
        String search = System.getProperty("search");
        if (search != null) {
            ((EditText) screen.findViewById(R.id.search)).setText(search);
            // Apps.idleUntil gets a half-second wall-clock deadline, so the printed rows show
            // whatever the filter had done by then.
            long end = System.currentTimeMillis() + 500;
            Apps.idleUntil(() -> System.currentTimeMillis() > end); // the filter runs off the main thread
        }
        ListAdapter rows = list.getAdapter();
        System.out.println(screen.getClass().getName() + (search == null ? "" : " searched for \"" + search + "\""));
        for (int i = 0; i < rows.getCount(); i++) {
            // Each row is built anew with a null convertView just to read its title, so getView
            // runs once more per row.
            System.out.println("  " + i + ": " + ((TextView) rows.getView(i, null, list).findViewById(R.id.title)).getText());
        }
        String tap = System.getProperty("tap");
        // An index at or past the row count is reported instead of clicked; a value that is not a
        // number makes parseInt throw.
        if (tap != null && Integer.parseInt(tap) >= rows.getCount()) {
            System.out.println("no row " + tap + " to tap");
        } else if (tap != null) {
            int row = Integer.parseInt(tap);
            // The row index also serves as the item id passed to the click listener.
            list.performItemClick(rows.getView(row, null, list), row, row);
            Intent opened = Apps.nextStarted();
            // Prints the intent's data URI when it has one, otherwise its extras bundle.
            System.out.println("tap " + row + " started " + opened + " " + (opened.getData() != null ? opened.getDataString() : opened.getExtras()));
        }
    }
}
