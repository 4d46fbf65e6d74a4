/*
 * Stores settings in the private "SETTINGS" shared-preferences file via static accessors. Each
 * accessor uses the static pref set only in the constructor, so a DataStorage must be created
 * before any call; creating another replaces both pref and context.
 */
package com.zenlalix.geo.kids.national.geographic.kids.channel;

import android.content.Context;
import android.content.SharedPreferences;

public class DataStorage {
    private static int mlock;
    private static Context context;
    private static SharedPreferences pref;
    private static SharedPreferences.Editor edit;


    public DataStorage(Context con) {
        context = con;
        pref = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);

    }


    public static int getFileIndex() {
        // Yields 1 if no "FILE" value has been stored yet.
        return pref.getInt("FILE", 1);
    }

    public static void setFileIndex(int i) {
        // Each setter opens a new editor in the shared static field and commits it synchronously,
        // so the write is stored when the call returns.
        edit = pref.edit();
        edit.putInt("FILE", i);
        edit.commit();
    }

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

    public static boolean IsShowingAds() {
        return pref.getBoolean("iswant", false);
    }
}
