/*
 * Home screen: shows the current state's name and the tests for the chosen state and licence type,
 * and links to the state, favourites, traffic sign and frequent question screens. The current
 * state id and licence type live in PreferenceHelper: the licence radio group writes the type,
 * StateActivity's list changes the state, and loadTests reads both back to rebuild the test list.
 * loadTests runs on every onResume, so a choice made on another screen shows on return. On the
 * first launch it opens StateActivity once.
 */
package com.demo.vehiclestest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.vehiclestest.Adapter.DMVTestAdapter;
import com.demo.vehiclestest.DBHelper.DatabaseHelper;
import com.demo.vehiclestest.OnClickInterface.OnItemClickListener;
import com.demo.vehiclestest.Utils.PreferenceHelper;
import com.demo.vehiclestest.Utils.Utils;

public class MainActivity extends AppCompatActivity implements OnItemClickListener, View.OnClickListener {

    // licence types 1, 2 and 3 (Car, Motorcycle, CDL) in button order
    static final int[] LICENCE_BUTTONS = {R.id.rbCar, R.id.rbMotorcycle, R.id.rbCdl};

    DatabaseHelper databaseHelper;
    PreferenceHelper preferenceHelper;
    DMVTestAdapter testAdapter;
    RecyclerView testRecycler;
    TextView stateText, licenceText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));

        databaseHelper = new DatabaseHelper(this);
        preferenceHelper = new PreferenceHelper(this);

        stateText = findViewById(R.id.tvState);
        licenceText = findViewById(R.id.tvLicenceType);
        testRecycler = findViewById(R.id.rvTests);
        testRecycler.setLayoutManager(new LinearLayoutManager(this));

        RadioGroup licenceGroup = findViewById(R.id.rgLicence);
        // Labels come from Utils.getLicenceType with the 1-based type; for example, index 1 gives
        // type 2, which HomeTest expects to read "Motorcycle".
        for (int i = 0; i < LICENCE_BUTTONS.length; i++) {
            ((RadioButton) findViewById(LICENCE_BUTTONS[i])).setText(Utils.getLicenceType(i + 1));
        }
        // The stored type is 1-based, so type 2 checks LICENCE_BUTTONS[1], rbMotorcycle, and a
        // stored value outside 1 to 3 would throw here. The check comes before the listener is
        // attached, so this start-up selection neither writes the preference nor loads the tests.
        licenceGroup.check(LICENCE_BUTTONS[preferenceHelper.getCurrentLicenceType() - 1]);
        licenceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button back to its type (index 0 to type 1) and saves it before
                // loadTests reads it.
                for (int i = 0; i < LICENCE_BUTTONS.length; i++) {
                    if (LICENCE_BUTTONS[i] == checkedId) {
                        preferenceHelper.setCurrentLicenceType(i + 1);
                    }
                }
                loadTests();
            }
        });

        findViewById(R.id.btnState).setOnClickListener(this);
        findViewById(R.id.btnFavourites).setOnClickListener(this);
        findViewById(R.id.btnSigns).setOnClickListener(this);
        findViewById(R.id.btnFrequently).setOnClickListener(this);

        // The flag is cleared before StateActivity starts, so every later launch stays on the home
        // screen.
        if (preferenceHelper.getFirstInstall()) {
            preferenceHelper.setFirstInstall(false);
            startActivity(new Intent(this, StateActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadTests();
    }

    public void loadTests() {
        int stateId = preferenceHelper.getCurrentStateId();
        int licenceType = preferenceHelper.getCurrentLicenceType();
        stateText.setText(databaseHelper.getCurrentState(stateId).getName());
        licenceText.setText(getString(R.string.licence_tests, Utils.getLicenceType(licenceType)));
        // A new adapter is built on each call, so the list reflects the current preferences and
        // any test results stored since the last resume.
        testAdapter = new DMVTestAdapter(databaseHelper.getAllStateTestData(stateId, licenceType), this, this);
        testRecycler.setAdapter(testAdapter);
    }

    @Override
    public void OnClick(View view, int position) {
        Intent intent = new Intent(this, TestActivity.class);
        // The row's database test id is passed, not its position; HomeTest expects id 2 for the
        // second Car test.
        intent.putExtra("selectedTestId", testAdapter.dataSet.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnState:
                startActivity(new Intent(this, StateActivity.class));
                break;
            case R.id.btnFavourites:
                startActivity(new Intent(this, FavouriteQuestionsActivity.class));
                break;
            case R.id.btnSigns:
                startActivity(new Intent(this, SignCategoryActivity.class));
                break;
            case R.id.btnFrequently:
                startActivity(new Intent(this, FrequentlyActivity.class));
                break;
        }
    }
}
