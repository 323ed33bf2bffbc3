/*
 * Shows the fixed frequent sign question list from IConstant through FrequentlyAdapter, which
 * Utils.showList puts on screen under its title; nothing here reads the database.
 */
package com.demo.vehiclestest;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.vehiclestest.Adapter.FrequentlyAdapter;
import com.demo.vehiclestest.Utils.IConstant;
import com.demo.vehiclestest.Utils.Utils;

public class FrequentlyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.showList(this, getString(R.string.frequent_sign_questions), new FrequentlyAdapter(IConstant.getFrequentlyData(), this));
    }
}
