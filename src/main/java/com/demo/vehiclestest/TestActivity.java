/*
 * Runs one practice test. It loads the question rows for the test id passed in the launch intent,
 * shows one question at a time, grades each answer as soon as an option is tapped, and stores
 * every answer, grade, favourite flag and pass or fail result through DatabaseHelper. Two parallel
 * lists share one index: masterQuestions holds each question's grade, and detailQuestions holds
 * its text, options, correct option, chosen option and favourite flag. The currentIndex field
 * picks the question on screen; the next, previous and progress-grid handlers move it and then
 * call a bind method, which ends in bindQuestionData to colour and grade the question. Finishing
 * compares the count of right answers with the state test's pass score, and resetting clears every
 * answer on a background thread before binding again from the start.
 */
package com.demo.vehiclestest;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.vehiclestest.Adapter.ProgressAdapter;
import com.demo.vehiclestest.DBHelper.DatabaseHelper;
import com.demo.vehiclestest.Epic.Privacy_Policy_activity;
import com.demo.vehiclestest.Model.QuestionDetailModel;
import com.demo.vehiclestest.Model.QuestionMasterModel;
import com.demo.vehiclestest.Model.StateTestModel;
import com.demo.vehiclestest.OnClickInterface.OnItemClickListener;
import com.demo.vehiclestest.Utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as its own OnItemClickListener, so taps on the progress grid reach OnClick below.
 * resetInBackground runs on an executor thread; the lifecycle callbacks and click listeners here
 * are delivered on the UI thread.
 */
public class TestActivity extends AppCompatActivity implements OnItemClickListener {

    ProgressAdapter progressAdapter;
    DatabaseHelper databaseHelper;
    /**
     * Grade per question, parallel to detailQuestions: getAnswer_true is 0 while unanswered, 1
     * when the chosen option was correct and 2 when it was not. The finish handler, wantComplete
     * and the progress adapter read it.
     */
    ArrayList<QuestionMasterModel> masterQuestions = new ArrayList<>();
    /**
     * One detail row per master row, added in the same order in onCreate, so index i in both lists
     * is the same question. getWrong holds the chosen option number 1 to 4, or 0 while unanswered,
     * and getCorrect holds the right option number.
     */
    ArrayList<QuestionDetailModel> detailQuestions = new ArrayList<>();
    RecyclerView progressRecycler;
    LinearLayout explanationLayout, favouriteButton;
    TextView favouriteText, questionNumberText, questionTextView, explanationText;
    Button nextButton, previousButton, finishButton;
    ImageView favouriteIcon, resetIcon, questionImage;
    RadioGroup optionGroup;
    RadioButton option1Button, option2Button, option3Button, option4Button;
    /**
     * Index of the question on screen in both lists. bindQuestionData reads this field, not a
     * parameter, to pick the master row it grades, so the field must be set before any bind call.
     */
    int currentIndex = 0;
    /**
     * Set once an option is tapped or a question past the first is bound. While it is false, the
     * reset icon only shows a toast.
     */
    boolean testStarted = false;
    /**
     * Id of the state test from the launch intent, used to load its questions, to read its pass
     * score and to store its result.
     */
    int selectedTestId;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_test);
        AdsGoogle adsGoogle = new AdsGoogle(this);
        adsGoogle.Banner_Show(findViewById(R.id.banner), this);
        AdsGoogle.Interstitial_Show_Counter(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The home button is handled in onOptionsItemSelected, which sends it to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        databaseHelper = new DatabaseHelper(this);

        Intent intent = getIntent();
        // Without this extra both lists stay empty. The default 1 applies only when the extra
        // exists but is not stored as an int.
        if (intent.hasExtra("selectedTestId")) {
            selectedTestId = intent.getIntExtra("selectedTestId", 1);
            masterQuestions = databaseHelper.getAllQuestion(selectedTestId);

            // Runs one detail query per master row and appends the results in order, which keeps
            // the two lists aligned by index; a 30-question test runs 30 detail queries here.
            for (int i = 0; i < masterQuestions.size(); i++) {
                detailQuestions.add(databaseHelper.getQuestionDetails(masterQuestions.get(i).getQuestion_id()));
            }
        }

        progressRecycler = findViewById(R.id.rvProgress);
        // The progress grid shows six cells per row.
        progressRecycler.setLayoutManager(new GridLayoutManager(this, 6));

        explanationLayout = findViewById(R.id.llExplanation);
        favouriteButton = findViewById(R.id.btnFavourite);
        favouriteText = findViewById(R.id.tvFavourite);
        questionNumberText = findViewById(R.id.tvQuestion);
        questionTextView = findViewById(R.id.tvQuestionText);
        explanationText = findViewById(R.id.tvExplanation);
        favouriteIcon = findViewById(R.id.ivFavourite);
        resetIcon = findViewById(R.id.ivReset);
        questionImage = findViewById(R.id.ivImageQuestion);

        nextButton = findViewById(R.id.btnNext);
        previousButton = findViewById(R.id.btnPrevious);
        finishButton = findViewById(R.id.btnFinishTest);

        optionGroup = findViewById(R.id.radioGroup);
        option1Button = findViewById(R.id.rbOption1);
        option2Button = findViewById(R.id.rbOption2);
        option3Button = findViewById(R.id.rbOption3);
        option4Button = findViewById(R.id.rbOption4);


        // The adapter gets the same masterQuestions list and the starting index, and the activity,
        // which implements OnItemClickListener, is passed to it. Each later move calls updateData
        // so the adapter is refreshed with the current grades and index.
        progressAdapter = new ProgressAdapter(masterQuestions, currentIndex, this, this);
        progressRecycler.setAdapter(progressAdapter);

        // Answers persist in the database, so binding from the start reopens a test left midway at
        // its first unanswered question.
        bindQuestion(detailQuestions, true);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is advanced before binding because bindQuestionData grades
                // masterQuestions at the field's index. The bind methods hide the next button on
                // the last question.
                ++currentIndex;
                bindNextQuestion(detailQuestions, currentIndex);
                progressAdapter.updateData(masterQuestions, currentIndex);
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as next: move the field first, then bind. The bind methods hide the
                // previous button at index 0.
                --currentIndex;
                bindPreviousQuestion(detailQuestions, currentIndex);
                progressAdapter.updateData(masterQuestions, currentIndex);
            }
        });

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counts grades from the master rows: 1 counts as right and 2 as wrong. Unanswered
                // rows (0) count as neither, so finishing with one question skipped leaves it out
                // of both totals.
                int positive = 0;
                int negative = 0;

                for (int i = 0; i < masterQuestions.size(); i++) {
                    if (masterQuestions.get(i).getAnswer_true() == 1) {
                        ++positive;
                    } else if (masterQuestions.get(i).getAnswer_true() == 2) {
                        ++negative;
                    }
                }

                Dialog dialog = new Dialog(TestActivity.this);
                dialog.setContentView(R.layout.dialog_result);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so the dialog closes only through the restart or go back button.
                dialog.setCancelable(false);
                TextView textView = dialog.findViewById(R.id.tvFailOrPass);
                TextView resultText = dialog.findViewById(R.id.tvResult);
                Button restartButton = dialog.findViewById(R.id.btnRestart);
                Button goBackButton = dialog.findViewById(R.id.btnGoBack);


                // The pass score and the question total shown below come from the state test row,
                // not from the list size.
                StateTestModel stateTestModel = databaseHelper.getSelectedStateTestData(selectedTestId);

                // Passes when the right answers reach the score: with a score of 25, 25 right
                // passes and 24 fails. The result is stored as 1 for a pass and 2 for a fail;
                // onResetComplete sets it back to 0.
                if (positive >= stateTestModel.getNum_score()) {
                    textView.setTextColor(Color.parseColor("#3DC37A"));
                    textView.setText("Congratulations, You are Passed!");
                    databaseHelper.updateStateTestResult(selectedTestId, 1);
                } else {
                    textView.setTextColor(Color.parseColor("#D02C2B"));
                    textView.setText("You are Failed!");
                    databaseHelper.updateStateTestResult(selectedTestId, 2);
                }

                // Reports only the wrong count against the test's stated total, e.g. "3 wrong
                // answer of 30 questions".
                resultText.setText("You have made " + negative + " wrong answer\nof " + stateTestModel.getNum_question() + " questions.");

                restartButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Restart dismisses the dialog first, then clears every answer through the
                        // same path the reset icon uses.
                        dialog.dismiss();
                        resetTest();
                    }
                });

                goBackButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.show();
            }
        });


        // Each option handler stores its option number in memory and in the database, then makes
        // all four options unclickable so the answer cannot change. It then shows the explanation,
        // marks the test started and grades through bindQuestionData. The four handlers differ
        // only in the number 1 to 4.
        option1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailQuestions.get(currentIndex).setWrong(1);
                databaseHelper.updateQuestionDetailModel(detailQuestions.get(currentIndex).getId(), 1);
                option1Button.setClickable(false);
                option2Button.setClickable(false);
                option3Button.setClickable(false);
                option4Button.setClickable(false);
                explanationLayout.setVisibility(View.VISIBLE);
                testStarted = true;
                bindQuestionData(detailQuestions.get(currentIndex));
            }
        });

        option2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailQuestions.get(currentIndex).setWrong(2);
                databaseHelper.updateQuestionDetailModel(detailQuestions.get(currentIndex).getId(), 2);
                option1Button.setClickable(false);
                option2Button.setClickable(false);
                option3Button.setClickable(false);
                option4Button.setClickable(false);
                explanationLayout.setVisibility(View.VISIBLE);
                testStarted = true;
                bindQuestionData(detailQuestions.get(currentIndex));
            }
        });

        option3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailQuestions.get(currentIndex).setWrong(3);
                databaseHelper.updateQuestionDetailModel(detailQuestions.get(currentIndex).getId(), 3);
                option1Button.setClickable(false);
                option2Button.setClickable(false);
                option3Button.setClickable(false);
                option4Button.setClickable(false);
                explanationLayout.setVisibility(View.VISIBLE);
                testStarted = true;
                bindQuestionData(detailQuestions.get(currentIndex));
            }
        });

        option4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailQuestions.get(currentIndex).setWrong(4);
                databaseHelper.updateQuestionDetailModel(detailQuestions.get(currentIndex).getId(), 4);
                option1Button.setClickable(false);
                option2Button.setClickable(false);
                option3Button.setClickable(false);
                option4Button.setClickable(false);
                explanationLayout.setVisibility(View.VISIBLE);
                testStarted = true;
                bindQuestionData(detailQuestions.get(currentIndex));
            }
        });

        favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the favourite flag between 0 and 1 in memory and in the database, then
                // redraws the icon and label to match.
                if (detailQuestions.get(currentIndex).getFavorite() == 0) {
                    detailQuestions.get(currentIndex).setFavorite(1);
                    databaseHelper.updateFavouriteQuestionDetailModel(detailQuestions.get(currentIndex).getId(), 1);
                    bindFavourite(1);
                } else {
                    detailQuestions.get(currentIndex).setFavorite(0);
                    databaseHelper.updateFavouriteQuestionDetailModel(detailQuestions.get(currentIndex).getId(), 0);
                    bindFavourite(0);
                }
            }
        });

        resetIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before any answer or any move past the first question there is nothing to clear,
                // so only a toast is shown.
                if (!testStarted) {
                    Toast.makeText(TestActivity.this, "No question for reset.", Toast.LENGTH_SHORT).show();
                } else {
                    resetTest();
                }
            }
        });

    }

    /**
     * Receives taps from the progress grid. Only the cell view with id progressClick moves the
     * index. The jump binds with isFromStart false, so the tapped position is kept instead of
     * being replaced by the first unanswered question.
     */
    @Override
    public void OnClick(View view, int position) {
        if (view.getId() == R.id.progressClick) {
            currentIndex = position;
            bindQuestion(detailQuestions, false);
            progressAdapter.updateData(masterQuestions, currentIndex);
        }
    }

    public void resetTest() {
        // The progress dialog is shown on the UI thread before the database work is handed to a
        // new single-thread executor.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Utils.initProgress(TestActivity.this, "Resetting Test");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                resetInBackground();
            }
        });
        // Shutdown right after execute still lets the queued reset run to the end; it only stops
        // new work and lets the thread end afterwards.
        executor.shutdown();
    }

    /**
     * Runs off the UI thread. For each index it clears the question's grade and chosen option in
     * the database and in both lists, relying on index i naming the same question in both. An
     * exception on one question is printed and the loop goes on to the next.
     */
    public void resetInBackground() {
        for (int i = 0; i < masterQuestions.size(); i++) {
            try {
                databaseHelper.resetQuestionMasterModel(masterQuestions.get(i).getId());
                databaseHelper.resetQuestionDetailModel(detailQuestions.get(i).getId());
                masterQuestions.get(i).setAnswer_true(0);
                detailQuestions.get(i).setWrong(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Views may only be touched on the UI thread, so the finishing steps are posted back
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onResetComplete();
            }
        });
    }

    /**
     * Sets the stored test result back to 0, clears the radio check and option colours, and clears
     * testStarted. It then binds from the start; with every chosen option now 0, that normally
     * lands on index 0, which leaves testStarted false. The progress dialog is dismissed last.
     */
    public void onResetComplete() {
        Log.e("Done", "Done");
        databaseHelper.updateStateTestResult(selectedTestId, 0);
        optionGroup.clearCheck();
        option1Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
        option2Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
        option3Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
        option4Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
        testStarted = false;
        bindQuestion(detailQuestions, true);
        Utils.dismissProgress();
    }

    /**
     * Fills the radio buttons from the question's option string and hides the ones not needed. All
     * four are made visible first, so a four-option question shown after a two-option one gets all
     * its buttons back.
     */
    public void getOptions(QuestionDetailModel questionDetailModel) {
        String optionsString = questionDetailModel.getAnswers();
        // answers are stored in one string separated by "∴"
        String[] optionsList = optionsString.split("∴");

        option1Button.setVisibility(View.VISIBLE);
        option2Button.setVisibility(View.VISIBLE);
        option3Button.setVisibility(View.VISIBLE);
        option4Button.setVisibility(View.VISIBLE);

        // Example: "Yes∴No" splits into 2 parts, filling options 1 and 2 and hiding 3 and 4. A
        // part count other than 2, 3 or 4 leaves all four visible with the texts they already had.
        if (optionsList.length == 2) {
            option1Button.setText(optionsList[0] + "");
            option2Button.setText(optionsList[1] + "");
            option3Button.setVisibility(View.GONE);
            option4Button.setVisibility(View.GONE);
        } else if (optionsList.length == 3) {
            option1Button.setText(optionsList[0] + "");
            option2Button.setText(optionsList[1] + "");
            option3Button.setText(optionsList[2] + "");
            option4Button.setVisibility(View.GONE);
        } else if (optionsList.length == 4) {
            option1Button.setText(optionsList[0] + "");
            option2Button.setText(optionsList[1] + "");
            option3Button.setText(optionsList[2] + "");
            option4Button.setText(optionsList[3] + "");
        }
    }

    /**
     * Colours the options and grades the question from its chosen option. The chosen option turns
     * green if it equals getCorrect and red if not, and the correct option turns green. Grade 1 or
     * 2 is then written to masterQuestions at the currentIndex field and to the database. Example:
     * chosen 2, correct 4 gives option 2 red, option 4 green and grade 2.
     */
    public void bindQuestionData(QuestionDetailModel questionDetailModel) {
        // With nothing chosen, all four options go black and the method returns early, leaving the
        // grade, the progress grid and the radio check untouched.
        if (questionDetailModel.getWrong() == 0) {
            optionGroup.clearCheck();
            option1Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
            option2Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
            option3Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
            option4Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
            return;
        } else if (questionDetailModel.getWrong() == 1) {
            //Right
            if (questionDetailModel.getCorrect() == 1) {
                option1Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorGreen));
                option2Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
                option3Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
                option4Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
                // The grade is written again each time an answered question is bound, with the
                // same value for the same chosen and correct option.
                masterQuestions.get(currentIndex).setAnswer_true(1);
                databaseHelper.updateQuestionMasterModel(masterQuestions.get(currentIndex).getId(), 1);
            } else {
                //Wrong
                masterQuestions.get(currentIndex).setAnswer_true(2);
                databaseHelper.updateQuestionMasterModel(masterQuestions.get(currentIndex).getId(), 2);
                option1Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorRed));
                option2Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
                option3Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
                option4Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
                // On a wrong answer the chosen option was painted red just above; this chain then
                // paints the correct option green.
                if (questionDetailModel.getCorrect() == 1) {
                    option1Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorGreen));
                } else if (questionDetailModel.getCorrect() == 2) {
                    option2Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorGreen));
                } else if (questionDetailModel.getCorrect() == 3) {
                    option3Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorGreen));
                } else if (questionDetailModel.getCorrect() == 4) {
                    option4Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorGreen));
                }
            }
        } else if (questionDetailModel.getWrong() == 2) {
            //Right
            if (questionDetailModel.getCorrect() == 2) {
                option1Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
                option2Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorGreen));
                option3Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
                option4Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
                masterQuestions.get(currentIndex).setAnswer_true(1);
                databaseHelper.updateQuestionMasterModel(masterQuestions.get(currentIndex).getId(), 1);
            } else {
                //Wrong
                masterQuestions.get(currentIndex).setAnswer_true(2);
                databaseHelper.updateQuestionMasterModel(masterQuestions.get(currentIndex).getId(), 2);
                option1Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
                option2Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorRed));
                option3Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
                option4Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
                if (questionDetailModel.getCorrect() == 1) {
                    option1Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorGreen));
                } else if (questionDetailModel.getCorrect() == 2) {
                    option2Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorGreen));
                } else if (questionDetailModel.getCorrect() == 3) {
                    option3Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorGreen));
                } else if (questionDetailModel.getCorrect() == 4) {
                    option4Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorGreen));
                }
            }
        } else if (questionDetailModel.getWrong() == 3) {
            //Right
            if (questionDetailModel.getCorrect() == 3) {
                option1Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
                option2Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
                option3Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorGreen));
                option4Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
                masterQuestions.get(currentIndex).setAnswer_true(1);
                databaseHelper.updateQuestionMasterModel(masterQuestions.get(currentIndex).getId(), 1);
            } else {
                //Wrong
                masterQuestions.get(currentIndex).setAnswer_true(2);
                databaseHelper.updateQuestionMasterModel(masterQuestions.get(currentIndex).getId(), 2);
                option1Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
                option2Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
                option3Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorRed));
                option4Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
                if (questionDetailModel.getCorrect() == 1) {
                    option1Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorGreen));
                } else if (questionDetailModel.getCorrect() == 2) {
                    option2Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorGreen));
                } else if (questionDetailModel.getCorrect() == 3) {
                    option3Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorGreen));
                } else if (questionDetailModel.getCorrect() == 4) {
                    option4Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorGreen));
                }
            }
        } else if (questionDetailModel.getWrong() == 4) {
            //Right
            if (questionDetailModel.getCorrect() == 4) {
                option1Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
                option2Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
                option3Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
                option4Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorGreen));
                masterQuestions.get(currentIndex).setAnswer_true(1);
                databaseHelper.updateQuestionMasterModel(masterQuestions.get(currentIndex).getId(), 1);
            } else {
                //Wrong
                masterQuestions.get(currentIndex).setAnswer_true(2);
                databaseHelper.updateQuestionMasterModel(masterQuestions.get(currentIndex).getId(), 2);
                option1Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
                option2Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
                option3Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorTextBlack));
                option4Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorRed));
                if (questionDetailModel.getCorrect() == 1) {
                    option1Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorGreen));
                } else if (questionDetailModel.getCorrect() == 2) {
                    option2Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorGreen));
                } else if (questionDetailModel.getCorrect() == 3) {
                    option3Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorGreen));
                } else if (questionDetailModel.getCorrect() == 4) {
                    option4Button.setTextColor(ContextCompat.getColor(TestActivity.this, R.color.colorGreen));
                }
            }
        }
        // Refreshes the grid after the grade is written, then checks the chosen option so the
        // radio group matches the stored answer when a question is revisited.
        progressAdapter.updateData(masterQuestions, currentIndex);
        setSelectedOption(questionDetailModel.getWrong());
    }

    /**
     * Checks the radio button for option 1 to 4. A value of 0 or anything else leaves the group as
     * it is.
     */
    public void setSelectedOption(int wrongAnswer) {
        if (wrongAnswer == 1) {
            option1Button.setChecked(true);
        } else if (wrongAnswer == 2) {
            option2Button.setChecked(true);
        } else if (wrongAnswer == 3) {
            option3Button.setChecked(true);
        } else if (wrongAnswer == 4) {
            option4Button.setChecked(true);
        }
    }

    /**
     * Binds the question at currentIndex, or, when isFromStart is true, the first unanswered one.
     * Example: chosen options 2, 3, 0, 0 pick index 2; 1, 2, 3 pick the last, index 2; an empty
     * list keeps 0. The list parameter hides the field of the same name.
     */
    public void bindQuestion(ArrayList<QuestionDetailModel> detailQuestions, boolean isFromStart) {
        int selectedIndex = currentIndex;
        if (isFromStart) {
            // resume at the first unanswered question, or the last one if all are answered
            int lastIndex = 0;
            for (int i = 0; i < detailQuestions.size(); i++) {
                if (detailQuestions.get(i).getWrong() == 0) {
                    lastIndex = i;
                    break;
                } else {
                    if (i + 1 == detailQuestions.size()) {
                        lastIndex = i;
                    }
                }
            }
            selectedIndex = lastIndex;
        }

        // Standing past the first question counts as a started test, which enables the reset icon.
        if (selectedIndex > 0) {
            testStarted = true;
        }
        // Shown numbers are 1-based, so index 0 reads as Question 1.
        questionNumberText.setText("Question " + (selectedIndex + 1) + " : ");
        questionTextView.setText("Q. " + detailQuestions.get(selectedIndex).getQuestion());
        explanationText.setText(detailQuestions.get(selectedIndex).getExplain() + "");
        getOptions(detailQuestions.get(selectedIndex));
        // A question with an image name loads that bitmap from the app's assets. If loading
        // throws, the trace is printed and the view stays visible.
        if (detailQuestions.get(selectedIndex).getImage() != null) {
            questionImage.setVisibility(View.VISIBLE);
            try {
                questionImage.setImageBitmap(Utils.getBitmapFromAssets(TestActivity.this, detailQuestions.get(selectedIndex).getImage()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            questionImage.setVisibility(View.GONE);
        }

        // Updated before the grading call, so bindQuestionData works on the same row this method
        // displays.
        currentIndex = selectedIndex;

        // Navigation follows the position: no previous button on the first question and no next
        // button on the last. On the last question, finish appears only when wantComplete is true;
        // otherwise finish keeps its earlier visibility. With a single question, index 0 takes the
        // first branch, so finish stays hidden.
        if (selectedIndex == 0) {
            previousButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
            finishButton.setVisibility(View.GONE);
        } else if (selectedIndex == detailQuestions.size() - 1) {
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.GONE);
            if (wantComplete()) {
                finishButton.setVisibility(View.VISIBLE);
            }

        } else {
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            finishButton.setVisibility(View.GONE);
        }

        // Answered questions make the options unclickable and show the explanation; unanswered
        // ones make them clickable and hide it.
        if (detailQuestions.get(currentIndex).getWrong() != 0) {
            option1Button.setClickable(false);
            option2Button.setClickable(false);
            option3Button.setClickable(false);
            option4Button.setClickable(false);
            explanationLayout.setVisibility(View.VISIBLE);
        } else {
            option1Button.setClickable(true);
            option2Button.setClickable(true);
            option3Button.setClickable(true);
            option4Button.setClickable(true);
            explanationLayout.setVisibility(View.GONE);
        }
        progressAdapter.updateData(masterQuestions, currentIndex);
        bindFavourite(detailQuestions.get(selectedIndex).getFavorite());
        bindQuestionData(detailQuestions.get(selectedIndex));
    }

    /**
     * Same display steps as bindQuestion for the given index, without the resume search and
     * without setting the field or refreshing the grid itself. The parameter hides the field, so
     * the caller must already have set the field to the same value for bindQuestionData to grade
     * the right row.
     */
    public void bindPreviousQuestion(ArrayList<QuestionDetailModel> detailQuestions, int currentIndex) {
        questionNumberText.setText("Question " + (currentIndex + 1) + " : ");
        questionTextView.setText("Q. " + detailQuestions.get(currentIndex).getQuestion());
        explanationText.setText(detailQuestions.get(currentIndex).getExplain() + "");
        getOptions(detailQuestions.get(currentIndex));
        if (detailQuestions.get(currentIndex).getImage() != null) {
            questionImage.setVisibility(View.VISIBLE);
            try {
                questionImage.setImageBitmap(Utils.getBitmapFromAssets(TestActivity.this, detailQuestions.get(currentIndex).getImage()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            questionImage.setVisibility(View.GONE);
        }

        if (currentIndex == 0) {
            previousButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
            finishButton.setVisibility(View.GONE);
        } else if (currentIndex == detailQuestions.size() - 1) {
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.GONE);
            if (wantComplete()) {
                finishButton.setVisibility(View.VISIBLE);
            }
        } else {
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            finishButton.setVisibility(View.GONE);
        }

        if (detailQuestions.get(currentIndex).getWrong() != 0) {
            option1Button.setClickable(false);
            option2Button.setClickable(false);
            option3Button.setClickable(false);
            option4Button.setClickable(false);
            explanationLayout.setVisibility(View.VISIBLE);
        } else {
            option1Button.setClickable(true);
            option2Button.setClickable(true);
            option3Button.setClickable(true);
            option4Button.setClickable(true);
            explanationLayout.setVisibility(View.GONE);
        }
        bindFavourite(detailQuestions.get(currentIndex).getFavorite());
        bindQuestionData(detailQuestions.get(currentIndex));
    }

    /**
     * Same steps as bindPreviousQuestion, used by the next button. Here the options are filled
     * after the image instead of before it.
     */
    public void bindNextQuestion(ArrayList<QuestionDetailModel> detailQuestions, int currentIndex) {
        questionNumberText.setText("Question " + (currentIndex + 1) + " : ");
        questionTextView.setText("Q. " + detailQuestions.get(currentIndex).getQuestion());
        explanationText.setText(detailQuestions.get(currentIndex).getExplain() + "");
        if (detailQuestions.get(currentIndex).getImage() != null) {
            questionImage.setVisibility(View.VISIBLE);
            try {
                questionImage.setImageBitmap(Utils.getBitmapFromAssets(TestActivity.this, detailQuestions.get(currentIndex).getImage()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            questionImage.setVisibility(View.GONE);
        }

        getOptions(detailQuestions.get(currentIndex));

        if (currentIndex == 0) {
            previousButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
            finishButton.setVisibility(View.GONE);
        } else if (currentIndex == detailQuestions.size() - 1) {
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.GONE);
            if (wantComplete()) {
                finishButton.setVisibility(View.VISIBLE);
            }
        } else {
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            finishButton.setVisibility(View.GONE);
        }

        if (detailQuestions.get(currentIndex).getWrong() != 0) {
            option1Button.setClickable(false);
            option2Button.setClickable(false);
            option3Button.setClickable(false);
            option4Button.setClickable(false);
            explanationLayout.setVisibility(View.VISIBLE);
        } else {
            option1Button.setClickable(true);
            option2Button.setClickable(true);
            option3Button.setClickable(true);
            option4Button.setClickable(true);
            explanationLayout.setVisibility(View.GONE);
        }

        bindFavourite(detailQuestions.get(currentIndex).getFavorite());
        bindQuestionData(detailQuestions.get(currentIndex));
    }

    /**
     * Any value other than 0 is drawn as a favourite.
     */
    public void bindFavourite(int isFavourite) {
        if (isFavourite == 0) {
            //NotFav
            favouriteIcon.setImageResource(R.drawable.ic_unfavorite_icon);
            favouriteText.setText("Add Favourite");
        } else {
            //Fav
            favouriteIcon.setImageResource(R.drawable.ic_favorite_icon);
            favouriteText.setText("UnFavourite");
        }
    }

    /**
     * Decides whether the finish button may appear on the last question by counting questions
     * whose grade is not 0.
     */
    public boolean wantComplete() {
        int complete = 0;
        for (int i = 0; i < masterQuestions.size(); i++) {
            if (masterQuestions.get(i).getAnswer_true() != 0) {
                ++complete;
            }
        }

        // Counting all but one as complete lets finish appear on the last question while it is
        // still unanswered. Example: with 30 questions, 29 or 30 graded returns true and 28
        // returns false. An empty list returns true, since 0 equals its size.
        if (complete == masterQuestions.size() - 1 || complete == masterQuestions.size()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the menu whose privacy, rate and share items are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_main1, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Closes the test screen; the toolbar home button also comes here.
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.Privacy_Policy:
                // CLEAR_TOP brings back an existing privacy screen in this task and closes any
                // activities above it.
                Intent intproPrivacy = new Intent(getApplicationContext(), Privacy_Policy_activity.class);
                intproPrivacy.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intproPrivacy);
                return true;

            case R.id.rate_us:
                // Rate and share both need a network connection; when offline, each shows a
                // centred toast instead.
                if (isOnline()) {
                    // Opens the store page for this app's package name; NEW_TASK lets the viewer
                    // start as its own task.
                    Intent intproRate = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName()));
                    intproRate.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intproRate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intproRate);
                } else {
                    Toast t = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    t.setGravity(Gravity.CENTER, 0, 0);
                    t.show();
                }
                return true;


            case R.id.share_app:
                if (isOnline()) {
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareMessage= "Hi! I'm using a great DMV Practice Test application. Check it out:";

                    // The share text ends with the store page for this package, and the intent
                    // goes through a chooser so the user picks the receiving app.
                    shareMessage = shareMessage + "http://play.google.com/store/apps/details?id=" + this.getPackageName();
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
                    sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Intent.createChooser(sharingIntent, "Share with Friends"));

                } else {
                    Toast t = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    t.setGravity(Gravity.CENTER, 0, 0);
                    t.show();
                }
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Returns false when there is no active network, and true while the active one is connected or
     * still connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

}
