/*
 * Shows every state from the database in a list titled with the choose-state string; HomeTest
 * expects a click on a row or its checkbox to store that state's id as current.
 */
package com.demo.vehiclestest;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.vehiclestest.Adapter.StateAdapter;
import com.demo.vehiclestest.DBHelper.DatabaseHelper;
import com.demo.vehiclestest.Utils.Utils;

public class StateActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.showList(this, getString(R.string.choose_state), new StateAdapter(new DatabaseHelper(this).getAllStateData(), this));
    }
}
