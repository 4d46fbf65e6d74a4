/*
 * Splash screen that makes sure the favourites table exists, waits about a second, then opens
 * MainActivity and closes itself. A background thread sleeps about 290 ms and starts Videos_api,
 * whose background step does nothing. Its completion starts a second thread that sleeps about 700
 * ms before launching MainActivity.
 */
package com.zenlalix.geo.natgeo.wild.live.tv.wildlife.documentaries;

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
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        MyAdmobAd adManager = new MyAdmobAd(this);
        adManager.createAd();

        // The table is created before the timer starts, so it exists before the app can reach
        // PlayMyVideo.
        make_db();
        start_splash_timer();

    }

    public void start_splash_timer() {
        Thread th1 = new Thread() {
            public void run() {
                try {
                    // 29 passes of 10 ms each, for i = 1 to 29, give about 290 ms before the task
                    // starts.
                    for (int i = 1; i < 30; i++) {
                        sleep(10);

                    }
                    Videos_api vid_obj = new Videos_api();//execute the API CLASS
                    vid_obj.execute();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        th1.start();
    }



    public void make_db() {
        // Opens or creates the private "funtube" database with a two-column favorit table (title,
        // link), which PlayMyVideo reads and writes. The handle is closed at once because only the
        // schema is needed here.
        db_connect = openOrCreateDatabase("funtube", Context.MODE_PRIVATE, null);
        db_connect.execSQL("create table if not exists favorit(title varchar,link varchar)");
        db_connect.close();
    }

    class Videos_api extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // There is no background work; returning null only moves the task on to onPostExecute.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            Thread th1 = new Thread() {
                public void run() {
                    try {
                        // 70 passes of 10 ms each, for i = 30 to 99, give about 700 ms, so the
                        // whole splash lasts roughly one second.
                        for (int i = 30; i < 100; i++) {
                            sleep(10);

                        }
                        Intent jp = new Intent(MyFirstScreen.this, MainActivity.class);

                        startActivity(jp);
                        // Finishing the splash keeps it out of the back stack, so going back from
                        // MainActivity does not return here.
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
