/*
 * Runs one preference check on each class named in classes(), loading it by name through
 * reflection. Each run builds an instance with the Robolectric application context and drives the
 * class's getters and setters through Apps.call. It then reads the SETTINGS preference file
 * directly to confirm the values landed under the keys FILE, Rate, download and iswant.
 */
package videoapps;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The SETTINGS rules of DataStorage (Zama apps) and PlayerPref (My apps). */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PreferencesTest {

    /**
     * {0} puts the class name in each run's label, so a failing run shows which class broke.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> classes() {
        return Arrays.asList(new Object[][]{
                {"com.evtetec.junior.channel.disney.jr.appisodes.videos.DataStorage"},
                {"com.evtetec.junior.disney.channel.jr.disney.appisodes.DataStorage"},
                {"com.Galvitix.nick.junior.nick.jr.channel.DataStorage"},
                {"com.zenlalix.geo.kids.national.geographic.kids.channel.DataStorage"},
                {"com.lorbelix.videos.history.channel.documentaries.PlayerPref"},
                {"com.zenlalix.geo.natgeo.wild.live.tv.wildlife.documentaries.PlayerPref"},
        });
    }

    private final String name;

    public PreferencesTest(String name) {
        this.name = name;
    }

    @Test
    public void stateIsKeptInTheSettingsPreferences() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Class<?> type = Class.forName(name);
        // The instance is discarded because the calls below go through the class, not this object.
        // The class needs a public constructor taking a Context, or getConstructor throws
        // NoSuchMethodException.
        type.getConstructor(Context.class).newInstance(app);
        SharedPreferences settings = app.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);

        // Robolectric gives each run a fresh application, so these are the class's defaults on an
        // empty store: index 1, both flags false.
        assertEquals(1, Apps.call(type, "getFileIndex"));
        Apps.call(type, "setFileIndex", -2);
        assertEquals(-2, Apps.call(type, "getFileIndex"));

        assertEquals(false, Apps.call(type, "isRateus"));
        Apps.call(type, "Rated", true);
        assertEquals(true, Apps.call(type, "isRateus"));

        assertEquals(false, Apps.call(type, "isdownload"));
        Apps.call(type, "download", true);
        assertEquals(true, Apps.call(type, "isdownload"));

        // wantRate and ShowingAds write the one flag that both getters read.
        Apps.call(type, "wantRate", true);
        assertEquals(true, Apps.call(type, "IsShowingAds"));
        Apps.call(type, "ShowingAds", false);
        assertEquals(false, Apps.call(type, "iswantRateus"));
        assertEquals(false, Apps.call(type, "IsShowingAds"));
        // Each fallback differs from the expected value (0 against -2, false against true, true
        // against false for iswant), so a key that was never written fails instead of passing by
        // default.
        assertEquals(Arrays.asList(-2, true, true, false), Arrays.asList(settings.getInt("FILE", 0),
                settings.getBoolean("Rate", false), settings.getBoolean("download", false), settings.getBoolean("iswant", true)));
    }
}
