/*
 * Robolectric tests of taking a practice test in TestActivity: answering and answer colours, the
 * progress grid, moving between questions, the pass or fail dialog, resetting, favourites and the
 * menu. Each test opens the screen from an intent carrying selectedTestId, as MainActivity sends
 * it. Each test checks both the views and what DatabaseHelper stored, since answers, favourites
 * and results are written as they happen and read back when the screen reopens.
 */
package com.demo.vehiclestest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.demo.vehiclestest.DBHelper.DatabaseHelper;
import com.demo.vehiclestest.Epic.Privacy_Policy_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    // Car Practice Test 1 of Alabama: 4 questions, pass mark 3, every correct answer is option 1 but question 3's (option 2)
    static final int TEST_ID = 1;

    TestActivity open(int testId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class).putExtra("selectedTestId", testId);
        return Robolectric.buildActivity(TestActivity.class, intent).setup().get();
    }

    static String text(TestActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int colour(int id) {
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    /**
     * A progress cell's state is shown as its background tint, so the default colour of the tint
     * list is compared with colour resources.
     */
    static int tint(View progressItem) {
        return progressItem.getBackgroundTintList().getDefaultColor();
    }

    static void answer(TestActivity activity, int optionId) {
        activity.findViewById(optionId).performClick();
    }

    static void answerAllRight(TestActivity activity) {
        int[] correct = {R.id.rbOption1, R.id.rbOption1, R.id.rbOption2, R.id.rbOption1};
        for (int i = 0; i < correct.length; i++) {
            answer(activity, correct[i]);
            // Next is skipped after the last answer, so the screen stays on question 4, where the
            // finish button appears.
            if (i < correct.length - 1) {
                activity.findViewById(R.id.btnNext).performClick();
            }
        }
    }

    @Test
    public void takesTestWithRightAnswerProgressGridAndResume() {
        TestActivity activity = open(TEST_ID);
        // Question 1 has three options and no image, and its explanation stays hidden until it is
        // answered; the grid has one cell per question, 4 here.
        assertEquals("Question 1 : ", text(activity, R.id.tvQuestion));
        assertEquals("Q. What must you do at a steady red traffic light?", text(activity, R.id.tvQuestionText));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rbOption3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rbOption4).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivImageQuestion).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llExplanation).getVisibility());
        assertEquals(4, Screens.all(activity.findViewById(R.id.rvProgress), R.id.progressClick).size());

        answer(activity, R.id.rbOption1);
        RadioButton chosen = activity.findViewById(R.id.rbOption1);
        assertTrue(chosen.isChecked());
        assertEquals(colour(R.color.colorGreen), chosen.getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llExplanation).getVisibility());
        assertTrue(text(activity, R.id.tvExplanation).startsWith("A steady red light means stop."));
        // Answering writes to the database at once: question 1's answer_true becomes 1.
        assertEquals(1, new DatabaseHelper(activity).getAllQuestion(TEST_ID).get(0).getAnswer_true());

        activity.findViewById(R.id.btnNext).performClick();
        assertEquals("Q. This sign means:", text(activity, R.id.tvQuestionText));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivImageQuestion).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rbOption4).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnPrevious).getVisibility());
        List<View> grid = Screens.all(activity.findViewById(R.id.rvProgress), R.id.progressClick);
        // The answered cell turns green and the current one yellow.
        assertEquals(colour(R.color.colorGreen), tint(grid.get(0)));
        assertEquals(colour(R.color.colorYellow), tint(grid.get(1)));

        // A grid cell jumps straight to its question, and the answered question 1 shows its
        // explanation again.
        grid.get(0).performClick();
        assertEquals("Question 1 : ", text(activity, R.id.tvQuestion));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llExplanation).getVisibility());

        // A fresh screen on the same test, with only question 1 answered in the database, resumes
        // at question 2.
        TestActivity reopened = open(TEST_ID);
        assertEquals("Question 2 : ", text(reopened, R.id.tvQuestion));
    }

    @Test
    public void wrongAnswerIsRedAndShowsTheRightOneInGreen() {
        TestActivity activity = open(TEST_ID);
        activity.findViewById(R.id.btnNext).performClick();
        activity.findViewById(R.id.btnNext).performClick();
        // Question 3 is true/false, so option 3 is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.rbOption3).getVisibility());

        // Option 1 is the wrong answer here: it turns red, the right option 2 turns green, and the
        // stored answer_true becomes 2.
        answer(activity, R.id.rbOption1);
        assertEquals(colour(R.color.colorRed), ((RadioButton) activity.findViewById(R.id.rbOption1)).getCurrentTextColor());
        assertEquals(colour(R.color.colorGreen), ((RadioButton) activity.findViewById(R.id.rbOption2)).getCurrentTextColor());
        assertEquals(2, new DatabaseHelper(activity).getAllQuestion(TEST_ID).get(2).getAnswer_true());
        // After moving back to question 2, the grid shows question 3's cell in red.
        activity.findViewById(R.id.btnPrevious).performClick();
        assertEquals(colour(R.color.colorRed), tint(Screens.all(activity.findViewById(R.id.rvProgress), R.id.progressClick).get(2)));
    }

    @Test
    public void finishingAfterRightAnswersPassesAndStoresTheResult() {
        TestActivity activity = open(TEST_ID);
        // The finish button stays hidden until the last question is reached.
        assertEquals(View.GONE, activity.findViewById(R.id.btnFinishTest).getVisibility());
        answerAllRight(activity);
        Button finish = activity.findViewById(R.id.btnFinishTest);
        assertEquals(View.VISIBLE, finish.getVisibility());
        finish.performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Congratulations, You are Passed!", ((TextView) dialog.findViewById(R.id.tvFailOrPass)).getText().toString());
        // All 4 answers are right, at or above the pass mark of 3, so the dialog reports a pass
        // with 0 wrong answers and the test's stored result becomes 1.
        assertEquals("You have made 0 wrong answer\nof 4 questions.", ((TextView) dialog.findViewById(R.id.tvResult)).getText().toString());
        assertEquals(1, new DatabaseHelper(activity).getSelectedStateTestData(TEST_ID).getNum_answers());

        // Go back finishes TestActivity.
        dialog.findViewById(R.id.btnGoBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishingBelowThePassMarkFailsAndRestartClearsTheTest() throws Exception {
        TestActivity activity = open(TEST_ID);
        // Option 2 is chosen for questions 1 to 3 (wrong, wrong, then right for question 3), and
        // question 4 is left unanswered. Two wrong answers are counted and the single right one is
        // below the pass mark of 3, so the dialog reports a fail and the stored result becomes 2.
        answer(activity, R.id.rbOption2);
        activity.findViewById(R.id.btnNext).performClick();
        answer(activity, R.id.rbOption2);
        activity.findViewById(R.id.btnNext).performClick();
        answer(activity, R.id.rbOption2);
        activity.findViewById(R.id.btnNext).performClick();
        activity.findViewById(R.id.btnFinishTest).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("You are Failed!", ((TextView) dialog.findViewById(R.id.tvFailOrPass)).getText().toString());
        assertEquals("You have made 2 wrong answer\nof 4 questions.", ((TextView) dialog.findViewById(R.id.tvResult)).getText().toString());
        assertEquals(2, new DatabaseHelper(activity).getSelectedStateTestData(TEST_ID).getNum_answers());

        // Restart clears the test, so once the reset finishes, the screen is back at question 1
        // and the stored result is 0 again.
        dialog.findViewById(R.id.btnRestart).performClick();
        waitForReset();
        assertEquals("Question 1 : ", text(activity, R.id.tvQuestion));
        assertEquals(0, new DatabaseHelper(activity).getSelectedStateTestData(TEST_ID).getNum_answers());
    }

    @Test
    public void resetSaysSoBeforeAnyAnswerAndClearsAnswersAfter() throws Exception {
        TestActivity activity = open(TEST_ID);
        // With nothing answered, reset only shows a toast and opens no dialog.
        activity.findViewById(R.id.ivReset).performClick();
        assertEquals("No question for reset.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        answer(activity, R.id.rbOption1);
        activity.findViewById(R.id.btnNext).performClick();
        // Once an answer exists, reset shows a progress dialog labelled Resetting Test, and
        // waitForReset waits for that dialog to close.
        activity.findViewById(R.id.ivReset).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("Resetting Test", ((TextView) progress.findViewById(R.id.tvLoadingText)).getText().toString());
        waitForReset();

        assertFalse(progress.isShowing());
        assertEquals("Question 1 : ", text(activity, R.id.tvQuestion));
        assertEquals(View.GONE, activity.findViewById(R.id.llExplanation).getVisibility());
        DatabaseHelper db = new DatabaseHelper(activity);
        // Afterwards question 1's answer_true is 0, and so is the wrong count of question 101,
        // which the favourite test shows to be the first question.
        assertEquals(0, db.getAllQuestion(TEST_ID).get(0).getAnswer_true());
        assertEquals(0, db.getQuestionDetails(101).getWrong());
    }

    static void waitForReset() throws InterruptedException {
        // Polls for at most 100 rounds of 50 ms, about 5 seconds. The sleep gives work off the
        // main thread time, and idling the main looper runs what it posts back, such as closing
        // the dialog. The loop stops as soon as the latest dialog is no longer showing.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void favouriteButtonStoresAndRemovesTheFavourite() {
        TestActivity activity = open(TEST_ID);
        assertEquals("Add Favourite", text(activity, R.id.tvFavourite));
        // The button toggles question 101's favourite flag in the database and swaps its label
        // between Add Favourite and UnFavourite.
        activity.findViewById(R.id.btnFavourite).performClick();
        assertEquals("UnFavourite", text(activity, R.id.tvFavourite));
        assertEquals(1, new DatabaseHelper(activity).getQuestionDetails(101).getFavorite());

        activity.findViewById(R.id.btnFavourite).performClick();
        assertEquals("Add Favourite", text(activity, R.id.tvFavourite));
        assertEquals(0, new DatabaseHelper(activity).getQuestionDetails(101).getFavorite());
    }

    @Test
    public void menuOpensPrivacyPolicyRatesAndSharesWhenOnline() {
        TestActivity activity = open(TEST_ID);
        shadowOf(activity).clickMenuItem(R.id.Privacy_Policy);
        assertEquals(Privacy_Policy_activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Online, rate opens the app's store page with ACTION_VIEW, and share starts a chooser
        // whose wrapped intent carries text ending in the app's store details link.
        shadowOf(activity).clickMenuItem(R.id.rate_us);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.demo.vehiclestest", rate.getDataString());

        shadowOf(activity).clickMenuItem(R.id.share_app);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.demo.vehiclestest"));
    }

    @Test
    public void menuSaysNoInternetWhenOffline() {
        TestActivity activity = open(TEST_ID);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline, so share shows the no-internet toast and starts
        // nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(activity).clickMenuItem(R.id.share_app);
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void screenRunsWithTheAdBannerStandIn() {
        TestActivity activity = open(TEST_ID);
        // The view with id banner in this layout is a RelativeLayout, and the screen sets up with
        // it.
        assertTrue(activity.findViewById(R.id.banner) instanceof RelativeLayout);
    }
}
