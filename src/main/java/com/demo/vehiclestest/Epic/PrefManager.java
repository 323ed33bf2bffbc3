/*
 * Opens one private SharedPreferences file by name and reads a single boolean from it, which is
 * false until something writes true under its key.
 */
package com.demo.vehiclestest.Epic;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    SharedPreferences prefs;
    private static final String PREF_NAME = "epic_prefname_cc";
    private static final String REMOVE_ADS = "remove_ads";

    public PrefManager(Context context) {
        // Zero is the value of Context.MODE_PRIVATE, so only this app can read the file.
        int PRIVATE_MODE = 0;
        prefs = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        prefs.edit();
    }

    public boolean getvalue() {

        boolean value = prefs.getBoolean(REMOVE_ADS, false);

        return value;
    }

}
