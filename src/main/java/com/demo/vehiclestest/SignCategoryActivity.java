/*
 * Lists traffic sign categories from the database and opens TrafficSignActivity for the clicked
 * one. The adapter is kept in a field because OnClick reads the category from its dataSet at the
 * clicked position and sends it under "category", which TrafficSignActivity reads back with
 * getStringExtra.
 */
package com.demo.vehiclestest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.vehiclestest.Adapter.SignCategoryAdapter;
import com.demo.vehiclestest.DBHelper.DatabaseHelper;
import com.demo.vehiclestest.OnClickInterface.OnItemClickListener;
import com.demo.vehiclestest.Utils.Utils;

public class SignCategoryActivity extends AppCompatActivity implements OnItemClickListener {

    SignCategoryAdapter categoryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryAdapter = new SignCategoryAdapter(new DatabaseHelper(this).getTrafficSignCategory(), this, this);
        Utils.showList(this, getString(R.string.traffic_signs), categoryAdapter);
    }

    @Override
    public void OnClick(View view, int position) {
        Intent intent = new Intent(this, TrafficSignActivity.class);
        intent.putExtra("category", categoryAdapter.dataSet.get(position));
        startActivity(intent);
    }
}
