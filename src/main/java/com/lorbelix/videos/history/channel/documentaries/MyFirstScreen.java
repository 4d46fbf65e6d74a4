/*
 * Shows a full-screen splash, starts an interstitial ad loading, makes sure the "funtube" database
 * has the favorit table that PlayMyVideo reads and writes, and then opens MainActivity after a
 * short delay. A first background thread waits and then runs an AsyncTask with empty background
 * work. Its onPostExecute starts a second waiting thread, which launches MainActivity and finishes
 * this screen so that back does not return here.
 */
package com.lorbelix.videos.history.channel.documentaries;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

public class MyFirstScreen extends AppCompatActivity {
    SQLiteDatabase db_connect;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        MyAdmobAd adManager = new MyAdmobAd(this);
        // The MyAdmobAd constructor has already called createAd, so this call makes another ad
        // that replaces the first one in the static field.
        adManager.createAd();

        make_db();
        start_splash_timer();

    }

    public void start_splash_timer() {
        final Thread th1 = new Thread() {
            public void run() {
                try {
                    // 29 sleeps of 10 ms, about 290 ms; i only counts iterations.
                    for (int i = 1; i < 30; i++) {
                        sleep(10);

                    }

                    Videos_api vid_obj = new Videos_api();
                    vid_obj.execute();
                } catch (InterruptedException e) {
                    // If the thread is interrupted, Videos_api never runs and the app stays on the
                    // splash.
                    e.printStackTrace();
                }

            }
        };
        th1.start();
    }

    public void make_db() {
        // Created only when absent, so later launches leave existing favourites untouched. The
        // connection closes at once because only the schema matters here.
        db_connect = openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
        db_connect.execSQL("create table if not exists favorit(title varchar,link varchar)");
        db_connect.close();
    }

    class Videos_api extends AsyncTask<String, String, String> {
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
                        // 70 sleeps of 10 ms, about 700 ms, so both stages add up to roughly one
                        // second.
                        for (int i = 30; i < 100; i++) {
                            sleep(10);

                        }
                        Intent n = new Intent(MyFirstScreen.this, MainActivity.class);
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
