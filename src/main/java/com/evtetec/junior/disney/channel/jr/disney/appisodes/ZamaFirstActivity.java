/*
 * Shows a full-screen splash, starts an interstitial ad loading, makes sure the "funtube" database
 * has its favorit table, and then opens MainScreen after a short delay. The delay runs in two
 * stages. A background thread waits and then runs an AsyncTask whose background work is empty. Its
 * onPostExecute starts a second waiting thread, which launches MainScreen and finishes this
 * activity so that back does not return to the splash.
 */
package com.evtetec.junior.disney.channel.jr.disney.appisodes;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

public class ZamaFirstActivity extends AppCompatActivity {
    SQLiteDatabase db_connect;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firstscreen);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ZamaAd adManager = new ZamaAd(this);
        // The ZamaAd constructor has already called PrepareAd, so this second call builds another
        // ad that replaces the first one in ZamaAd's static field.
        adManager.PrepareAd();

        MakeDataBase();
        StartSplashTimer();

    }

    public void StartSplashTimer() {
        final Thread th1 = new Thread() {
            public void run() {
                try {
                    // 29 sleeps of 10 ms, about 290 ms; i only counts iterations.
                    for (int i = 1; i < 30; i++) {
                        sleep(10);
                    }
                    DetailVideoAPI vid_obj = new DetailVideoAPI();
                    vid_obj.execute();
                } catch (InterruptedException e) {
                    // If the thread is interrupted, the AsyncTask never runs and nothing moves the
                    // app past the splash.
                    e.printStackTrace();
                }

            }
        };
        th1.start();
    }

    public void MakeDataBase() {
        // The table is created only when it is absent, so repeat launches change nothing. The
        // connection closes at once because only the schema is needed here.
        db_connect = openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
        db_connect.execSQL("create table if not exists favorit(title varchar,link varchar)");
        db_connect.close();
    }


    class DetailVideoAPI extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {

            final Thread th1 = new Thread() {
                public void run() {
                    try {
                        // 70 sleeps of 10 ms, about 700 ms, so the two stages give roughly one
                        // second of splash in total.
                        for (int i = 30; i < 100; i++) {
                            sleep(10);

                        }
                        Intent n = new Intent(ZamaFirstActivity.this, MainScreen.class);
                        startActivity(n);
                        finish();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            };
            th1.start();


            super.onPostExecute(s);
        }
    }


}
