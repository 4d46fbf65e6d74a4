/*
 * Runs a fullscreen splash screen: onCreate starts an interstitial load, makes sure the local
 * database table exists, then starts a timed chain that ends in MainScreen. The chain is a thread
 * sleeping about 290 ms, an AsyncTask whose background step does nothing, and in its onPostExecute
 * a second thread sleeping about 700 ms before opening MainScreen and finishing this activity.
 */
package com.zenlalix.geo.kids.national.geographic.kids.channel;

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
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ZamaAd adManager =new  ZamaAd(this);
        // ZamaAd's constructor already calls PrepareAd, so this begins a second load that replaces
        // the static ad.
        adManager.PrepareAd();
        MakeDataBase();
        StartSplashTimer();


    }
    public void StartSplashTimer() {
        Thread th1 = new Thread() {

            public void run() {
                try {
                    // 29 sleeps of 10 ms, about 290 ms in total.
                    for (int i = 1; i < 30; i++) {
                        sleep(10);

                    }
                    DetailVideoAPI vid_obj = new DetailVideoAPI();
                    vid_obj.execute();

                } catch (InterruptedException e) {
                    // An interrupt ends the thread here, so the task never runs and MainScreen is
                    // never opened.
                    e.printStackTrace();
                }
            }
        };
        th1.start();
    }

    public void MakeDataBase(){
        db_connect = openOrCreateDatabase("funtube", MODE_PRIVATE, null);
        // The table is created only when absent, so stored favorites survive each launch; the
        // connection is closed at once.
        db_connect.execSQL("create table if not exists favorit(title varchar,link varchar)");
        db_connect.close();
    }
    class DetailVideoAPI extends AsyncTask<String,String,String> {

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


            Thread th1 = new Thread() {

                public void run() {
                    try {
                        // Seventy more 10 ms sleeps, about 700 ms.
                        for (int i = 30; i < 100; i++) {
                            sleep(10);
                        }
                        Intent n =new Intent(ZamaFirstActivity.this,MainScreen.class);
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
