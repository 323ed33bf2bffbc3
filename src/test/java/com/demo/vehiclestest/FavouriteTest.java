/*
 * Robolectric tests of the favourite questions list, the favourite detail screen and its menu.
 * Favourites are set directly in the database through the db field before a screen opens, because
 * each screen reads its data in onCreate. The list screen is reached through the home screen's
 * button by Screens.fromHome, while the detail screen is built directly from an intent carrying a
 * question model. Question 102 has an image and four options; 103 is a true/false text question.
 */
package com.demo.vehiclestest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.demo.vehiclestest.DBHelper.DatabaseHelper;
import com.demo.vehiclestest.Epic.Privacy_Policy_activity;
import com.demo.vehiclestest.Model.QuestionDetailModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {

    DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    FavouriteQuestionsActivity openList() {
        return Screens.fromHome(R.id.btnFavourites, FavouriteQuestionsActivity.class);
    }

    FavouriteQuestionsActivity openListWithTwoFavourites() {
        // The value 1 marks the question as a favourite, and the heart test later reads 0 back
        // after removal. This must happen before openList, since the list is loaded only once.
        db.updateFavouriteQuestionDetailModel(102, 1);
        db.updateFavouriteQuestionDetailModel(103, 1);
        return openList();
    }

    FavouriteDetailActivity openDetail(int questionId) {
        // Uses the same extra key that FavouriteQuestionsActivity sends on a row click, so the
        // detail screen is built as a click would build it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FavouriteDetailActivity.class)
                .putExtra("favouriteData", db.getQuestionDetails(questionId));
        return Robolectric.buildActivity(FavouriteDetailActivity.class, intent).setup().get();
    }

    @Test
    public void listsFavouritesWithImagesAndOpensTheDetail() {
        FavouriteQuestionsActivity activity = openListWithTwoFavourites();
        View list = activity.findViewById(R.id.rvFavourite);
        List<View> questions = Screens.all(list, R.id.tvQuestion);
        assertEquals(2, questions.size());
        assertEquals("This sign means:", ((TextView) questions.get(0)).getText().toString());
        List<View> images = Screens.all(list, R.id.ivImageQuestion);
        // The first row is question 102, whose image is shown; the second is 103, which has no
        // image, so its image view is gone.
        assertEquals(View.VISIBLE, images.get(0).getVisibility());
        assertEquals(View.GONE, images.get(1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoData).getVisibility());

        // Clicking the second row's wordClick area goes through
        // FavouriteQuestionsActivity.OnClick, which must put question 103's model in the started
        // intent.
        Screens.all(list, R.id.wordClick).get(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FavouriteDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(103, ((QuestionDetailModel) intent.getSerializableExtra("favouriteData")).getId());
    }

    @Test
    public void heartRemovesFavouritesUntilTheListSaysItIsEmpty() {
        FavouriteQuestionsActivity activity = openListWithTwoFavourites();
        View list = activity.findViewById(R.id.rvFavourite);

        // The first heart unfavourites 102 in the database and drops its row while 103 stays, so
        // the empty text remains hidden. The second heart empties the list and switches to the
        // no-data state.
        Screens.all(list, R.id.ivFavourite).get(0).performClick();
        assertEquals(0, db.getQuestionDetails(102).getFavorite());
        List<View> left = Screens.all(list, R.id.tvQuestion);
        assertEquals(1, left.size());
        assertTrue(((TextView) left.get(0)).getText().toString().startsWith("You may pass a school bus"));
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoData).getVisibility());

        Screens.all(list, R.id.ivFavourite).get(0).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoData).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(db.getFavouriteQuestions().isEmpty());
    }

    @Test
    public void emptyListSaysSoAtTheStart() {
        // Relies on no question being a favourite when the test starts, so the list is already
        // empty in onCreate.
        assertEquals(View.VISIBLE, openList().findViewById(R.id.tvNoData).getVisibility());
    }

    @Test
    public void detailTicksTheCorrectAnswerInGreen() {
        FavouriteDetailActivity activity = openDetail(103);
        assertEquals("You may pass a school bus that has stopped with its red lights flashing.", ((TextView) activity.findViewById(R.id.tvQuestion)).getText().toString());
        // Question 103's correct answer is option 2, "False"; the detail screen checks it and
        // colours it green while option 1 keeps the normal text colour, and the true/false
        // question hides option 3.
        RadioButton right = activity.findViewById(R.id.rbOption2);
        assertEquals("False", right.getText().toString());
        assertTrue(right.isChecked());
        assertEquals(activity.getColor(R.color.colorGreen), right.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.colorTextBlack), ((RadioButton) activity.findViewById(R.id.rbOption1)).getCurrentTextColor());
        assertEquals(View.GONE, activity.findViewById(R.id.rbOption3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivImageQuestion).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.tvExplanation)).getText().toString().startsWith("Traffic in both directions"));

        FavouriteDetailActivity withImage = openDetail(102);
        assertEquals(View.VISIBLE, withImage.findViewById(R.id.ivImageQuestion).getVisibility());
        assertEquals(View.VISIBLE, withImage.findViewById(R.id.rbOption4).getVisibility());
    }

    @Test
    public void detailMenuOpensPrivacyPolicyAndSaysNoInternetWhenOffline() {
        FavouriteDetailActivity activity = openDetail(102);
        shadowOf(activity).clickMenuItem(R.id.Privacy_Policy);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Privacy_Policy_activity.class.getName(), intent.getComponent().getClassName());
        Privacy_Policy_activity policy = Robolectric.buildActivity(Privacy_Policy_activity.class, intent).setup().get();
        assertTrue(((TextView) policy.findViewById(R.id.tvPrivacyPolicy)).getText().toString().contains("favourite questions"));

        // With no active network, the rate item shows the no-internet toast instead of starting an
        // activity.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(activity).clickMenuItem(R.id.rate_us);
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }
}
