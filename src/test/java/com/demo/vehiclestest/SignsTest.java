/*
 * Robolectric tests of the traffic sign screens and the frequent question list. openCategory
 * follows the real path: the home button, the category list, a click on one category row, then
 * TrafficSignActivity built from the intent SignCategoryActivity started. This way the category
 * extra is the one the app itself sends. Rows are found through Screens in list order.
 */
package com.demo.vehiclestest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.demo.vehiclestest.Adapter.TrafficSignAdapter;
import com.demo.vehiclestest.DBHelper.DatabaseHelper;
import com.demo.vehiclestest.Model.TrafficSignModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignsTest {

    static TrafficSignActivity openCategory(int position) {
        SignCategoryActivity categories = Screens.fromHome(R.id.btnSigns, SignCategoryActivity.class);
        Screens.all(categories.findViewById(R.id.rvList), R.id.wordClick).get(position).performClick();
        return Robolectric.buildActivity(TrafficSignActivity.class, shadowOf(categories).getNextStartedActivity()).setup().get();
    }

    @Test
    public void listsNumberedCategoriesWithDisplayNamesAndOpensOne() {
        SignCategoryActivity categories = Screens.fromHome(R.id.btnSigns, SignCategoryActivity.class);
        View list = categories.findViewById(R.id.rvList);
        // Categories are numbered from 1 and shown by display name, so position 2 is Regulation.
        assertEquals(List.of("1", "2", "3", "4", "5"), Screens.texts(list, R.id.tvNo));
        assertEquals(List.of("Colors", "Guide", "Regulation", "School", "Warning"), Screens.texts(list, R.id.tvCategory));

        TrafficSignActivity signs = openCategory(2);
        // The title comes from Utils.categoryNames applied to the category string sent by the
        // click.
        assertEquals("Regulation", signs.getActionBar().getTitle().toString());
        assertEquals(List.of("No U-turn", "Stop", "Yield"), Screens.texts(signs.findViewById(R.id.rvList), R.id.tvDetails));
    }

    @Test
    public void imageSignsComeFromAssetsAndColorsAreSwatches() {
        TrafficSignActivity regulation = openCategory(2);
        // Row 1 of Regulation is Stop; an image sign gets a bitmap read from assets, no
        // background, and a hidden ivSignBG.
        ImageView sign = (ImageView) Screens.all(regulation.findViewById(R.id.rvList), R.id.ivSign).get(1);
        assertNotNull(((BitmapDrawable) sign.getDrawable()).getBitmap());
        assertNull(sign.getBackground());
        assertEquals(View.GONE, Screens.all(regulation.findViewById(R.id.rvList), R.id.ivSignBG).get(1).getVisibility());

        TrafficSignActivity colors = openCategory(0);
        View list = colors.findViewById(R.id.rvList);
        assertEquals("Green: movement allowed, direction guidance", Screens.texts(list, R.id.tvDetails).get(0));
        // A colour entry is the reverse: no drawable, a ColorDrawable background of that colour,
        // and ivSignBG shown.
        ImageView swatch = (ImageView) Screens.all(list, R.id.ivSign).get(0);
        assertNull(swatch.getDrawable());
        assertEquals(Color.parseColor("#009900"), ((ColorDrawable) swatch.getBackground()).getColor());
        assertEquals(View.VISIBLE, Screens.all(list, R.id.ivSignBG).get(0).getVisibility());

        // A row shown for a colour and then reused for an image sign, and back, shows only the new sign.
        ArrayList<TrafficSignModel> signs = new DatabaseHelper(colors).getTrafficSigns("colors");
        // Colours come first and regulation signs last, so position 0 is a colour and the last
        // position is an image sign.
        signs.addAll(new DatabaseHelper(colors).getTrafficSigns("regulation"));
        TrafficSignAdapter adapter = new TrafficSignAdapter(signs, colors);
        // The holder is created directly with the shown list as parent and bound by hand, so one
        // row view is reused across all three binds.
        TrafficSignAdapter.MyViewHolder row = adapter.onCreateViewHolder((ViewGroup) list, 0);
        ImageView reused = row.itemView.findViewById(R.id.ivSign);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, signs.size() - 1);
        assertNotNull(((BitmapDrawable) reused.getDrawable()).getBitmap());
        assertNull(reused.getBackground());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.ivSignBG).getVisibility());
        adapter.onBindViewHolder(row, 0);
        assertNull(reused.getDrawable());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.ivSignBG).getVisibility());
    }

    @Test
    public void frequentSignQuestionsShowImageQuestionAnswerAndExplanation() {
        FrequentlyActivity frequently = Screens.fromHome(R.id.btnFrequently, FrequentlyActivity.class);
        View list = frequently.findViewById(R.id.rvList);
        List<String> answers = Screens.texts(list, R.id.tvAnswer);
        // All 20 entries of the frequent list from IConstant are expected to be bound and found in
        // order, with the first and last rows checked against their texts.
        assertEquals(20, answers.size());
        assertEquals("That the right lane ends and traffic should merge left.", answers.get(0));
        assertEquals("This sign is used to warn drivers:", Screens.texts(list, R.id.tvQuestion).get(0));
        assertEquals("Pedestrian crossing.", answers.get(19));
        assertEquals("This sign indicates that there is a pedestrian crosswalk.", Screens.texts(list, R.id.tvExplanation).get(19));
        // Every row's image must decode from assets; a failed read in FrequentlyAdapter would
        // leave no bitmap there.
        for (View image : Screens.all(list, R.id.ivImageQuestion)) {
            assertNotNull(((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap());
        }
    }
}
