/*
 * Splash screen that goes full screen, starts an interstitial ad loading, makes sure the local
 * favorites table exists, and then opens MainScreen after about one second. Control runs in three
 * stages: StartSplashTimer waits on a background thread, then runs DetailVideoAPI, whose
 * onPostExecute starts a second background wait before launching MainScreen. The activity finishes
 * itself after the launch, so Back from MainScreen does not return to the splash.
 */
package com.Galvitix.nick.junior.nick.jr.channel;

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


        ZamaAd ad_manager=new ZamaAd(this);
        // The constructor has already prepared one ad; this call replaces the shared static ad
        // with a new one and starts another load.
        ad_manager.PrepareAd();

        MakeDataBase();
        StartSplashTimer();
    }
    public  void  StartSplashTimer(){

        Thread th1=new Thread(){
            public void run(){
                try
                {
                    // 29 sleeps of 10 ms, about 290 ms, before the task is started.
                    for(int i=1;i<30;i++)
                    {
                        sleep(10);
                    }
                    DetailVideoAPI vid_obj=new DetailVideoAPI();
                    vid_obj.execute();
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }


            }
        };
        th1.start();

    }

    public void MakeDataBase()
    {
        // The table is created only if it does not exist, so rows saved on earlier launches stay.
        // The connection is closed at once because nothing else in this activity uses it.
        db_connect=openOrCreateDatabase("funtube",MODE_PRIVATE,null);
        db_connect.execSQL("create table if not exists favorit(title varchar,link varchar)");
        db_connect.close();
    }

    class DetailVideoAPI extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {

            // Nothing is computed here, so onPostExecute always receives null and only the delay
            // that follows matters.
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected void onPostExecute(String result) {
            // Short splash delay before opening the main screen
            Thread th1=new Thread(){
                public void run(){
                    try
                    {
                        // 70 sleeps of 10 ms, about 700 ms; the counter goes on from 30 to 100
                        // after the first timer's 1 to 30, for roughly 1 s in all.
                        for(int i=30;i<100;i++)
                        {
                            sleep(10);
                        }
                        Intent n=new Intent(ZamaFirstActivity.this,MainScreen.class);
                        startActivity(n);
                        finish();
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
            };
            th1.start();
            super.onPostExecute(result);
        }
    }

    }
