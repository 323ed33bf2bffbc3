/*
 * Shows one saved favourite question in a read-only form, with its correct answer already picked.
 * onCreate reads a QuestionDetailModel from the launching intent's "favouriteData" extra and fills
 * the question, the explanation and an optional asset image. It then calls getOptions to spread
 * the answers over the radio buttons, and checks and colours the correct one green. It also sets
 * up the ad banner and interstitial counter through AdsGoogle. The toolbar menu offers share, rate
 * and privacy policy, and the first two are guarded by isOnline.
 */
package com.demo.vehiclestest;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.demo.vehiclestest.Epic.Privacy_Policy_activity;
import com.demo.vehiclestest.Model.QuestionDetailModel;
import com.demo.vehiclestest.Utils.Utils;

import java.io.IOException;

public class FavouriteDetailActivity extends AppCompatActivity {

    TextView questionText;
    TextView explanationText;
    ImageView questionImage;
    /**
     * The four answer slots. getOptions sets their text and visibility, and onCreate checks and
     * colours them by the question's 1-based correct index.
     */
    RadioButton option1Radio;
    RadioButton option2Radio;
    RadioButton option3Radio;
    RadioButton option4Radio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or each lookup returns null.
        setContentView(R.layout.activity_favourite_detail);

        AdsGoogle adsGoogle = new AdsGoogle(this);

        RelativeLayout banner = findViewById(R.id.banner);
        adsGoogle.Banner_Show(banner,FavouriteDetailActivity.this);
        AdsGoogle.Interstitial_Show_Counter(FavouriteDetailActivity.this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar refers to it
        // here. Enabling home-as-up makes the arrow arrive in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        questionText = findViewById(R.id.tvQuestion);
        explanationText = findViewById(R.id.tvExplanation);
        questionImage = findViewById(R.id.ivImageQuestion);
        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        option1Radio = findViewById(R.id.rbOption1);
        option2Radio = findViewById(R.id.rbOption2);
        option3Radio = findViewById(R.id.rbOption3);
        option4Radio = findViewById(R.id.rbOption4);

        Intent intent = getIntent();
        // Without this extra nothing is filled in, and the screen keeps whatever the layout
        // defines.
        if (intent.hasExtra("favouriteData")) {
            QuestionDetailModel questionData = (QuestionDetailModel) intent.getSerializableExtra("favouriteData");
            // Prefixing with "" turns a null question or explanation into the text "null" rather
            // than passing null to setText.
            questionText.setText(""+questionData.getQuestion());
            explanationText.setText(""+questionData.getExplain());
            getOptions(questionData);
            // The image is an asset path handed to Utils.getBitmapFromAssets. If that throws
            // IOException, the view stays visible but shows no bitmap.
            if(questionData.getImage() != null) {
                questionImage.setVisibility(View.VISIBLE);
                try {
                    questionImage.setImageBitmap(Utils.getBitmapFromAssets(FavouriteDetailActivity.this, questionData.getImage()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            else {
                questionImage.setVisibility(View.GONE);
            }

            // The correct value is 1-based. For example, 3 checks option3Radio and paints it
            // green, and the other three are painted black. Inside a RadioGroup, checking one
            // button unchecks the rest. A value outside 1 to 4 leaves nothing checked and all
            // colours as the layout set them.
            if(questionData.getCorrect() == 1){
                option1Radio.setChecked(true);

                option1Radio.setTextColor(ContextCompat.getColor(FavouriteDetailActivity.this, R.color.colorGreen));
                option2Radio.setTextColor(ContextCompat.getColor(FavouriteDetailActivity.this, R.color.colorTextBlack));
                option3Radio.setTextColor(ContextCompat.getColor(FavouriteDetailActivity.this, R.color.colorTextBlack));
                option4Radio.setTextColor(ContextCompat.getColor(FavouriteDetailActivity.this, R.color.colorTextBlack));
            }
            else if(questionData.getCorrect() == 2){
                option2Radio.setChecked(true);

                option1Radio.setTextColor(ContextCompat.getColor(FavouriteDetailActivity.this, R.color.colorTextBlack));
                option2Radio.setTextColor(ContextCompat.getColor(FavouriteDetailActivity.this, R.color.colorGreen));
                option3Radio.setTextColor(ContextCompat.getColor(FavouriteDetailActivity.this, R.color.colorTextBlack));
                option4Radio.setTextColor(ContextCompat.getColor(FavouriteDetailActivity.this, R.color.colorTextBlack));
            }
            else if(questionData.getCorrect() == 3){
                option3Radio.setChecked(true);

                option1Radio.setTextColor(ContextCompat.getColor(FavouriteDetailActivity.this, R.color.colorTextBlack));
                option2Radio.setTextColor(ContextCompat.getColor(FavouriteDetailActivity.this, R.color.colorTextBlack));
                option3Radio.setTextColor(ContextCompat.getColor(FavouriteDetailActivity.this, R.color.colorGreen));
                option4Radio.setTextColor(ContextCompat.getColor(FavouriteDetailActivity.this, R.color.colorTextBlack));
            }
            else if(questionData.getCorrect() == 4){
                option4Radio.setChecked(true);

                option1Radio.setTextColor(ContextCompat.getColor(FavouriteDetailActivity.this, R.color.colorTextBlack));
                option2Radio.setTextColor(ContextCompat.getColor(FavouriteDetailActivity.this, R.color.colorTextBlack));
                option3Radio.setTextColor(ContextCompat.getColor(FavouriteDetailActivity.this, R.color.colorTextBlack));
                option4Radio.setTextColor(ContextCompat.getColor(FavouriteDetailActivity.this, R.color.colorGreen));
            }
        }
    }

    public void getOptions(QuestionDetailModel question) {
        // Answers are stored as one string separated by "∴". "A∴B∴C" gives three parts, so
        // option4Radio is hidden. String.split drops trailing empty parts, so "A∴B∴" counts as
        // two.
        String[] options = question.getAnswers().split("∴");
        // All four slots are made visible first, so only the branch below decides which ones are
        // hidden.
        option1Radio.setVisibility(View.VISIBLE);
        option2Radio.setVisibility(View.VISIBLE);
        option3Radio.setVisibility(View.VISIBLE);
        option4Radio.setVisibility(View.VISIBLE);

        // Only 2, 3 or 4 parts match a branch. With 1 part or more than 4, all four slots stay
        // visible with their layout text.
        if (options.length == 2) {
            option1Radio.setText("" + options[0]);
            option2Radio.setText("" + options[1]);
            option3Radio.setVisibility(View.GONE);
            option4Radio.setVisibility(View.GONE);
        } else if (options.length == 3) {
            option1Radio.setText("" + options[0]);
            option2Radio.setText("" + options[1]);
            option3Radio.setText("" + options[2]);
            option4Radio.setVisibility(View.GONE);
        } else if (options.length == 4) {
            option1Radio.setText("" + options[0]);
            option2Radio.setText("" + options[1]);
            option3Radio.setText("" + options[2]);
            option4Radio.setText("" + options[3]);
        }
    }

    /*menu controls*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main1, menu);
        // Returning true makes the inflated menu appear in the toolbar.
        return true;
    }

    @Override
    public void onBackPressed() {
        // The default handling already closes this activity. finish() then just marks it finishing
        // again.
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The toolbar's up arrow is handled exactly like the system back button.
            onBackPressed();
            return true;
        }

        if (id == R.id.share_app) {

            if(isOnline()) {
                // The share text ends with this app's store page address, built from
                // getPackageName() so it follows the installed package.
                String shareBody = "Hi! I'm using a great DMV Practice Test application. Check it out:" +
                        "http://play.google.com/store/apps/details?id=" + getPackageName();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // createChooser asks the user to choose a target app every time instead of using a
                // saved default.
                startActivity(Intent.createChooser(sharingIntent, "Share with Friends"));
            }else {
                // Offline taps give only a centred short toast, and the item is still reported as
                // handled.
                Toast internet = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                internet.setGravity(Gravity.CENTER, 0, 0);
                internet.show();
            }
            return true;
        }
        if (id == R.id.rate_us) {
            if (isOnline()) {
                // ACTION_VIEW on the store address lets whichever installed app handles that
                // address open the listing. FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                Intent rateus = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                rateus.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                rateus.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(rateus);
            } else {
                Toast internet = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                internet.setGravity(Gravity.CENTER, 0, 0);
                internet.show();
            }
            return true;
        }

        if (id == R.id.Privacy_Policy) {
            // The privacy policy is an in-app activity, so unlike share and rate it skips the
            // connectivity check.
            Intent privacyPolicy_intent = new Intent(getApplicationContext(), Privacy_Policy_activity.class);
            privacyPolicy_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(privacyPolicy_intent);
            return true;
        }
        // Any other item id falls through to the default handling, which returns false for items
        // it does not know.
        return super.onOptionsItemSelected(item);
    }


    public boolean isOnline() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and that case counts
        // as offline. A network that is still connecting counts as online.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

}
