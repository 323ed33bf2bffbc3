package com.demo.vehiclestest;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.vehiclestest.Adapter.StateAdapter;
import com.demo.vehiclestest.DBHelper.DatabaseHelper;
import com.demo.vehiclestest.Utils.Utils;

public class StateActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Utils.setToolbar(this, getString(R.string.choose_state));

        RecyclerView stateRecycler = (RecyclerView) findViewById(R.id.rvList);
        stateRecycler.setLayoutManager(new LinearLayoutManager(this));
        stateRecycler.setAdapter(new StateAdapter(new DatabaseHelper(this).getAllStateData(), this));
    }
}
