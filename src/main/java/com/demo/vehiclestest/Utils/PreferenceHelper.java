/*
 * Reads and writes three app settings in the private MySharedPref file, each with a fixed default
 * when never written.
 */
package com.demo.vehiclestest.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    public PreferenceHelper(Context context) {
        prefs = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        // One editor is kept and reused by every setter; apply writes each change to memory at
        // once and to disk in the background.
        editor = prefs.edit();
    }

    public void setFirstInstall(boolean value) {
        editor.putBoolean("isFirstInstall", value);
        editor.apply();
    }

    public boolean getFirstInstall() {
        // True until setFirstInstall(false) is stored.
        boolean value = prefs.getBoolean("isFirstInstall", true);
        return value;
    }


    public void setCurrentStateId(int value) {
        editor.putInt("CurrentStateId", value);
        editor.apply();
    }

    public int getCurrentStateId() {
        // Default 1 when no state has been stored.
        int value = prefs.getInt("CurrentStateId", 1);
        return value;
    }

    public void setCurrentLicenceType(int value) {
        editor.putInt("CurrentLicenceType", value);
        editor.apply();
    }

    public int getCurrentLicenceType() {
        // Default 1, which Utils.getLicenceType turns into Car.
        int value = prefs.getInt("CurrentLicenceType", 1);
        return value;
    }


}
