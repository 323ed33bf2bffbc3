/*
 * Robolectric tests of the home screen: first-install routing, choosing a state and a licence
 * type, and the test list with its results. launch builds MainActivity from the package's launcher
 * intent, and laterStart first clears the first-install flag so the StateActivity redirect does
 * not happen. The preferences field reads and writes the same stored preferences as the
 * activities, so the tests both set them up and check what the screens wrote.
 */
package com.demo.vehiclestest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.demo.vehiclestest.DBHelper.DatabaseHelper;
import com.demo.vehiclestest.Epic.App;
import com.demo.vehiclestest.Utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    Application app = RuntimeEnvironment.getApplication();
    PreferenceHelper preferences = new PreferenceHelper(app);

    ActivityController<MainActivity> launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    MainActivity laterStart() {
        preferences.setFirstInstall(false);
        return launch().get();
    }

    @Test
    public void appStartsOnTheLauncherScreenAndOpensTheStateListOnFirstInstall() {
        assertTrue(app instanceof App);
        // Runs main-looper work posted within 2.5 seconds of start before the launcher checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());

        MainActivity first = launch().get();
        // The first launch starts StateActivity and clears the flag; the second launch in the same
        // test starts nothing and shows the default state, Alabama.
        assertEquals(StateActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertFalse(preferences.getFirstInstall());

        MainActivity later = launch().get();
        assertNull(shadowOf(later).getNextStartedActivity());
        assertEquals("Alabama", ((TextView) later.findViewById(R.id.tvState)).getText().toString());
    }

    @Test
    public void choosingAStateMakesItCurrentAndTheHomeScreenShowsItsTests() {
        preferences.setFirstInstall(false);
        ActivityController<MainActivity> home = launch();
        home.get().findViewById(R.id.btnState).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        StateActivity states = Robolectric.buildActivity(StateActivity.class, intent).setup().get();
        View list = states.findViewById(R.id.rvList);
        assertEquals(List.of("Alabama", "Alaska", "Arizona"), Screens.texts(list, R.id.tvState));
        assertEquals("(AK)", Screens.texts(list, R.id.tvStateShort).get(1));
        // Alabama's checkbox starts checked because it is the current state before any choice is
        // made.
        assertTrue(((CheckBox) Screens.all(list, R.id.cbChecked).get(0)).isChecked());

        // Clicking row 1's checkbox makes Alaska, id 2, current and moves the tick; clicking the
        // whole third row does the same for Arizona, id 3, so here the state ids follow the list
        // order.
        Screens.all(list, R.id.cbChecked).get(1).performClick();
        assertEquals(2, preferences.getCurrentStateId());
        assertFalse(((CheckBox) Screens.all(list, R.id.cbChecked).get(0)).isChecked());
        assertTrue(((CheckBox) Screens.all(list, R.id.cbChecked).get(1)).isChecked());
        Screens.all(list, R.id.wordClick).get(2).performClick();
        assertEquals(3, preferences.getCurrentStateId());

        ViewGroup toolbar = states.findViewById(R.id.toolbar);
        // The toolbar's up button is an ImageButton child, and clicking it finishes StateActivity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(states.isFinishing());
        // Pausing and resuming the home controller runs onResume, which calls loadTests and picks
        // up Arizona and its single Car test.
        home.pause().resume();
        assertEquals("Arizona", ((TextView) home.get().findViewById(R.id.tvState)).getText().toString());
        assertEquals(List.of("Car Practice Test 1"), Screens.texts(home.get().findViewById(R.id.rvTests), R.id.tvTestName));
    }

    @Test
    public void choosingALicenceTypeListsItsTests() {
        MainActivity home = laterStart();
        // With no stored choice, the Car button (type 1) is checked.
        assertTrue(((RadioButton) home.findViewById(R.id.rbCar)).isChecked());
        assertEquals("Motorcycle", ((RadioButton) home.findViewById(R.id.rbMotorcycle)).getText().toString());

        // Each radio click stores its 1-based type through the group's listener and reloads the
        // list, so the header and the tests change at once; a new home screen then restores the
        // CDL choice.
        home.findViewById(R.id.rbMotorcycle).performClick();
        assertEquals(2, preferences.getCurrentLicenceType());
        assertEquals("Motorcycle tests", ((TextView) home.findViewById(R.id.tvLicenceType)).getText().toString());
        assertEquals(List.of("Motorcycle Practice Test"), Screens.texts(home.findViewById(R.id.rvTests), R.id.tvTestName));

        home.findViewById(R.id.rbCdl).performClick();
        assertEquals(3, preferences.getCurrentLicenceType());
        assertEquals(List.of("CDL General Knowledge Test"), Screens.texts(home.findViewById(R.id.rvTests), R.id.tvTestName));
        assertTrue(((RadioButton) laterStart().findViewById(R.id.rbCdl)).isChecked());
    }

    @Test
    public void listsTheTestsWithPassOrFailOnceTakenAndOpensOne() {
        MainActivity home = laterStart();
        View list = home.findViewById(R.id.rvTests);
        assertEquals(List.of("Car Practice Test 1", "Car Practice Test 2"), Screens.texts(list, R.id.tvTestName));
        assertEquals(List.of("Total Questions : 4", "Total Questions : 3"), Screens.texts(list, R.id.tvQuestions));
        assertEquals(List.of("Passing Marks : 3", "Passing Marks : 2"), Screens.texts(list, R.id.tvPassingMarks));
        // Before any result, the pass/fail view is hidden, which Screens.texts reports as "".
        assertEquals(List.of("", ""), Screens.texts(list, R.id.ivPassFail));

        // The second row opens TestActivity with that test's database id, 2.
        Screens.all(list, R.id.wordClick).get(1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("selectedTestId", 0));

        DatabaseHelper db = new DatabaseHelper(app);
        // A stored result of 1 shows Pass and 2 shows Fail; TestActivityTest sees a finished test
        // store 1 on a pass and 2 on a fail.
        db.updateStateTestResult(1, 1);
        db.updateStateTestResult(2, 2);
        assertEquals(List.of("Pass", "Fail"), Screens.texts(laterStart().findViewById(R.id.rvTests), R.id.ivPassFail));
    }
}
