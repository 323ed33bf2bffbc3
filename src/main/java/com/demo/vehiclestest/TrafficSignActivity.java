/*
 * Shows the signs of the category string received as "category"; that one string both keys the
 * database query and, through Utils.categoryNames, gives the title. SignsTest queries lower-case
 * keys such as "regulation" and expects the title "Regulation".
 */
package com.demo.vehiclestest;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.vehiclestest.Adapter.TrafficSignAdapter;
import com.demo.vehiclestest.DBHelper.DatabaseHelper;
import com.demo.vehiclestest.Utils.Utils;

public class TrafficSignActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String category = getIntent().getStringExtra("category");
        Utils.showList(this, Utils.categoryNames(category), new TrafficSignAdapter(new DatabaseHelper(this).getTrafficSigns(category), this));
    }
}
