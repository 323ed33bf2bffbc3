/*
 * Creates a PrefManager when the application process starts, then 2500 ms later, on the main
 * thread's handler, reads its stored flag through getvalue.
 */
package com.demo.vehiclestest.Epic;

import android.app.Application;
import android.os.Handler;

public class App extends Application {

    PrefManager prefManager;

    @Override
    public void onCreate() {
        super.onCreate();

        prefManager = new PrefManager(this);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                prefManager.getvalue();
            }
        },2500);



    }

}
