/*
 * Keeps a file index and three boolean flags in the private "SETTINGS" SharedPreferences, through
 * static methods that share one static preferences handle. An instance must be constructed before
 * any static call, because only the constructor sets pref. Each setter takes a fresh editor and
 * commits synchronously, so the value is stored by the time the call returns.
 */
package com.Galvitix.nick.junior.nick.jr.channel;

import android.content.Context;
import android.content.SharedPreferences;

public class DataStorage {
    private static SharedPreferences pref;
    private static SharedPreferences.Editor edit;
    private static Context context;
    private static int mlock;

    public DataStorage(Context c) {
        context = c;
        pref = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
    }

    public static int getFileIndex() {

        // Defaults to 1 when no index has been stored yet.
        return pref.getInt("FILE", 1);
    }

    public static void setFileIndex(int i) {

        edit = pref.edit();
        edit.putInt("FILE", i);
        edit.commit();
    }

    /**
     * putBoolean takes a primitive, so passing a null Boolean throws NullPointerException when it
     * is unboxed.
     */
    public static void Rated(Boolean israted) {
        edit = pref.edit();
        edit.putBoolean("Rate", israted);
        edit.commit();
    }

    public static boolean isRateus() {

        return pref.getBoolean("Rate", false);
    }

    public static void wantRate(boolean iswantorate) {
        edit = pref.edit();
        edit.putBoolean("iswant", iswantorate);
        edit.commit();
    }

    public static boolean iswantRateus() {

        return pref.getBoolean("iswant", false);
    }

    // Shares the "iswant" key with wantRate/iswantRateus.
    public static void ShowingAds(boolean show) {
        edit = pref.edit();
        edit.putBoolean("iswant", show);
        edit.commit();
    }

    public static void download(boolean download) {
        edit = pref.edit();
        edit.putBoolean("download", download);
        edit.commit();
    }


    public static boolean isdownload() {

        return pref.getBoolean("download", false);
    }



    /**
     * Reads the same key as iswantRateus, so both return whatever wantRate or ShowingAds wrote
     * last.
     */
    public static boolean IsShowingAds() {

        return pref.getBoolean("iswant", false);
    }
}
