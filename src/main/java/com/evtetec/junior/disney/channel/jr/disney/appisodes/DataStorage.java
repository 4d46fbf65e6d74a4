/*
 * Keeps app settings in the private "SETTINGS" shared preferences through static getters and
 * setters. The constructor must run before any static method, because it stores the context and
 * the preferences in static fields that every method reads; each new instance replaces them. Each
 * setter commits synchronously before it returns.
 */
package com.evtetec.junior.disney.channel.jr.disney.appisodes;

import android.content.Context;
import android.content.SharedPreferences;

public class DataStorage {
    private static SharedPreferences pref;
    static private int mlock=0;
    private static Context context;
    /**
     * A single editor field shared by all setters; each setter takes a fresh editor from pref
     * before writing, so no setter depends on an earlier one.
     */
    private static SharedPreferences.Editor edit;

    public DataStorage(Context context) {
        DataStorage.context = context;
        pref = context.getSharedPreferences("SETTINGS" ,Context.MODE_PRIVATE);
    }

    /**
     * Returns 1 when "FILE" has never been written.
     */
    public static int getFileIndex(){
    	return pref.getInt("FILE", 1);
    }
    
   

	public static void setFileIndex(int value) {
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

		 /**
		  * Writes the "iswant" key, the same key wantRate writes, so IsShowingAds and iswantRateus
		  * both return whichever of the two was called last.
		  */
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
