/*
 * Shows the privacy policy layout under a toolbar titled with the privacy policy string, and holds
 * no state or logic beyond that layout and title.
 */
package com.demo.vehiclestest.Epic;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.vehiclestest.R;
import com.demo.vehiclestest.Utils.Utils;

public class Privacy_Policy_activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        Utils.setToolbar(this, getString(R.string.privacy_policy));
    }
}
