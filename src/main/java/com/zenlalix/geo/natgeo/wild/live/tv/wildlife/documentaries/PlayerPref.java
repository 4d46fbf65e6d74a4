/*
 * Wraps the SETTINGS shared preferences in static getters and setters for a rating countdown
 * (FILE), a rated flag (Rate), an iswant flag and a download flag. The static fields are set only
 * by the constructor, so one instance must be built before any static call. Each setter commits
 * synchronously. ShowingAds and wantRate both write iswant, so IsShowingAds and iswantRateus
 * always return the same value.
 */
package com.zenlalix.geo.natgeo.wild.live.tv.wildlife.documentaries;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * keeps application preferences.
 */

public class PlayerPref {
    private static Context context;
    private static SharedPreferences pref;
    private static SharedPreferences.Editor edit;
    private static int mlock;

    public PlayerPref(Context context) {
        this.context = context;
        pref = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
    }

    public static int getFileIndex() {
        // The default is 1, so in PlayMyVideo the first back press on a fresh install brings the
        // countdown to 0.
        return pref.getInt("FILE", 1);
    }

    public static void setFileIndex(int value) {
        // A fresh editor is taken for each write and committed before returning; the shared edit
        // field only holds the latest one.
        edit = pref.edit();
        edit.putInt("FILE", value);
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
