// Stand-in for the app's ad service, which is not rebuilt here: it shows no banner and no
// interstitial, and leaves the screens that call it working.
package com.demo.vehiclestest;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdsGoogle {

    public AdsGoogle(Activity activity) {
    }

    public void Banner_Show(RelativeLayout banner, Activity activity) {
    }

    public static void Interstitial_Show_Counter(Activity activity) {
    }
}
