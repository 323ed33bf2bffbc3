/*
 * Gives the app access to a prebuilt SQLite database shipped in the APK assets. On construction it
 * copies the asset file into the app's databases directory if no file exists there yet, then opens
 * it through SQLiteOpenHelper. Read methods run raw SELECT queries and map each cursor row into a
 * model object, looking up columns by the names held in IConstant. Write methods set one column on
 * the rows whose id matches and report whether any row changed. onCreate defines no tables, so the
 * schema and data come only from the copied asset file.
 */
package com.demo.vehiclestest.DBHelper;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.demo.vehiclestest.Model.QuestionDetailModel;
import com.demo.vehiclestest.Model.QuestionMasterModel;
import com.demo.vehiclestest.Model.StateModel;
import com.demo.vehiclestest.Model.StateTestModel;
import com.demo.vehiclestest.Model.TrafficSignModel;
import com.demo.vehiclestest.Utils.IConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import static com.demo.vehiclestest.Utils.IConstant.*;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Static, so every instance shares it; each constructor call overwrites it before the file is
     * checked or copied. It always ends in a slash so DATABASE_NAME can be appended directly.
     */
    @SuppressLint("SdCardPath")
    private static String DB_PATH = "";
    /**
     * Used both as the asset name opened by copyDBFile and as the on-device file name, so the
     * asset must carry exactly this name.
     */
    public static final String DATABASE_NAME = "DMVTest.db";
    /**
     * A version change leads SQLiteOpenHelper to call onUpgrade, which only runs the empty
     * onCreate, so the copied tables are left as they are.
     */
    public static final int DATABASE_VERSION = 1;

    /**
     * Table names are joined into raw SQL strings by the query methods below.
     */
    public static final String TABLE_STATE = "state";
    public static final String TABLE_STATE_TEST = "state_test";
    public static final String TABLE_QUESTION_MASTER = "question";
    public static final String TABLE_QUESTION_DETAIL = "question_detail";
    public static final String TABLE_TRAFFIC_SIGN = "traffic_sign";


    private SQLiteDatabase mDataBase;
    private final Context mContext;

    /**
     * The order matters: DB_PATH and mContext must be set before copyDataBase, which reads both.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // From JELLY_BEAN_MR1 on, the path comes from the application's data directory; older
        // builds assume the fixed /data/data/<package> layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        } else {
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }
        this.mContext = context;
        // Runs before the helper first opens the database so that SQLiteOpenHelper finds the
        // copied file rather than creating an empty one.
        copyDataBase();
        this.getReadableDatabase();
    }

    /**
     * Only checks that the file exists, not its contents, so any file already at this path is
     * never replaced by the asset.
     */
    private boolean checkDataBase() {
        File file = new File(DB_PATH + DATABASE_NAME);

        return file.exists();
    }

    private void copyDataBase() {
        if (!checkDataBase()) {
            // Opening and closing through the helper first creates the databases directory, so
            // FileOutputStream has a parent folder to write the copy into.
            this.getReadableDatabase();
            this.close();
            try {
                copyDBFile();
            } catch (IOException mIOException) {
                // Wrapping the IOException in an Error makes the constructor fail for its caller;
                // catch (Exception) blocks do not catch it.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns 0 or -1; a 2500-byte asset is written as 1024,
     * 1024 and 452 bytes, after which read returns -1 and the loop stops.
     */
    private void copyDBFile() throws IOException {
        InputStream mInput = mContext.getAssets().open(DATABASE_NAME);

        OutputStream mOutput = new FileOutputStream(DB_PATH + DATABASE_NAME);
        byte[] mBuffer = new byte[1024];
        int mLength;
        while ((mLength = mInput.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }

    /**
     * Closes mDataBase when it is set, then lets SQLiteOpenHelper close the database it manages.
     */
    @Override
    public synchronized void close() {
        if (mDataBase != null)
            mDataBase.close();
        super.close();
    }

    /**
     * Left empty because all tables arrive with the copied asset file; nothing is created here.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    /**
     * Delegates to the empty onCreate, so an upgrade changes no schema or data.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        onCreate(sqLiteDatabase);
    }

    /**
     * Returns every row of the state table in the order SQLite yields them, since there is no
     * ORDER BY; an empty table gives an empty list.
     */
    public ArrayList<StateModel> getAllStateData() {
        ArrayList<StateModel> stateList = new ArrayList<StateModel>();

        SQLiteDatabase db = this.getReadableDatabase();
        String getQuery = "SELECT * FROM " + TABLE_STATE;
        Cursor cursor = db.rawQuery(getQuery, null);

        if (cursor != null) {
            // looping through all rows and adding to list
            while (cursor.moveToNext()) {
                StateModel stateModel = new StateModel(
                        cursor.getInt(cursor.getColumnIndex(id)),
                        cursor.getString(cursor.getColumnIndex(s_name)),
                        cursor.getString(cursor.getColumnIndex(s_shortName)),
                        cursor.getString(cursor.getColumnIndex(s_governmentAgency)),
                        cursor.getInt(cursor.getColumnIndex(s_currentLevel))
                );

                // Adding state to list
                stateList.add(stateModel);
            }
            cursor.close();
        }

        return stateList;
    }

    /**
     * Builds one StateModel from the first row whose id matches; the result is null only when
     * rawQuery returns a null cursor.
     */
    public StateModel getCurrentState(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        String getQuery = "SELECT * FROM " + TABLE_STATE + " where id=" + id;
        Cursor cursor = db.rawQuery(getQuery, null);
        StateModel stateModel = null;

        if (cursor != null) {
            // moving to the first row
            cursor.moveToNext();
            stateModel = new StateModel(
                    cursor.getInt(cursor.getColumnIndex(IConstant.id)),
                    cursor.getString(cursor.getColumnIndex(s_name)),
                    cursor.getString(cursor.getColumnIndex(s_shortName)),
                    cursor.getString(cursor.getColumnIndex(s_governmentAgency)),
                    cursor.getInt(cursor.getColumnIndex(s_currentLevel))
            );
            cursor.close();
        }

        return stateModel;
    }

    /**
     * Both filters must match, so a state with tests for several vehicles returns only the tests
     * of vehicleId; no match gives an empty list.
     */
    public ArrayList<StateTestModel> getAllStateTestData(int stateId, int vehicleId) {
        ArrayList<StateTestModel> stateTestList = new ArrayList<StateTestModel>();

        SQLiteDatabase db = this.getReadableDatabase();
        String getQuery = "SELECT * FROM " + TABLE_STATE_TEST + " where state_id=" + stateId + " AND vehicle_id=" + vehicleId;
        Cursor cursor = db.rawQuery(getQuery, null);

        if (cursor != null) {
            // looping through all rows and adding to list
            while (cursor.moveToNext()) {
                StateTestModel stateTestModel = new StateTestModel(
                        cursor.getInt(cursor.getColumnIndex(id)),
                        cursor.getInt(cursor.getColumnIndex(st_state_id)),
                        cursor.getInt(cursor.getColumnIndex(st_vehicle_id)),
                        cursor.getString(cursor.getColumnIndex(st_name)),
                        cursor.getInt(cursor.getColumnIndex(st_num_question)),
                        cursor.getInt(cursor.getColumnIndex(st_num_score)),
                        cursor.getInt(cursor.getColumnIndex(st_num_grade)),
                        cursor.getInt(cursor.getColumnIndex(st_num_complete)),
                        cursor.getInt(cursor.getColumnIndex(st_num_answers))
                );

                // Adding state test to list
                stateTestList.add(stateTestModel);
            }
            cursor.close();
        }

        return stateTestList;
    }

    /**
     * Starts from an empty StateTestModel, which is replaced by the model built from the first
     * matching row whenever the cursor is not null.
     */
    public StateTestModel getSelectedStateTestData(int testId) {
        StateTestModel stateTestModel = new StateTestModel();

        SQLiteDatabase db = this.getReadableDatabase();
        String getQuery = "SELECT * FROM " + TABLE_STATE_TEST + " where id=" + testId;
        Cursor cursor = db.rawQuery(getQuery, null);

        if (cursor != null) {
            // moving to the first row
            cursor.moveToNext();
            stateTestModel = new StateTestModel(
                    cursor.getInt(cursor.getColumnIndex(id)),
                    cursor.getInt(cursor.getColumnIndex(st_state_id)),
                    cursor.getInt(cursor.getColumnIndex(st_vehicle_id)),
                    cursor.getString(cursor.getColumnIndex(st_name)),
                    cursor.getInt(cursor.getColumnIndex(st_num_question)),
                    cursor.getInt(cursor.getColumnIndex(st_num_score)),
                    cursor.getInt(cursor.getColumnIndex(st_num_grade)),
                    cursor.getInt(cursor.getColumnIndex(st_num_complete)),
                    cursor.getInt(cursor.getColumnIndex(st_num_answers))
            );
            cursor.close();
        }

        return stateTestModel;
    }

    /**
     * Writes answers into the st_num_answers column of the row with this id. update returns the
     * number of rows changed, so false means no row had that id.
     */
    public Boolean updateStateTestResult(int id, int answers) {

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put(IConstant.st_num_answers, answers);
        int status = sqLiteDatabase.update(TABLE_STATE_TEST, cv, "id= '" + id  + "'", null);
        // Closing the helper's database here means the next getReadableDatabase or
        // getWritableDatabase call on this helper opens it again.
        sqLiteDatabase.close();
        return (status != 0);//0 is false
    }

    /**
     * Returns the question rows of one state test; each row carries a question id value next to
     * its test, practice and true answer fields.
     */
    public ArrayList<QuestionMasterModel> getAllQuestion(int stateTestId) {
        ArrayList<QuestionMasterModel> questionList = new ArrayList<QuestionMasterModel>();

        SQLiteDatabase db = this.getReadableDatabase();
        String getQuery = "SELECT * FROM " + TABLE_QUESTION_MASTER + " where state_test_id=" + stateTestId;
        Cursor cursor = db.rawQuery(getQuery, null);

        if (cursor != null) {
            // looping through all rows and adding to list
            while (cursor.moveToNext()) {
                QuestionMasterModel questionMasterModel = new QuestionMasterModel(
                        cursor.getInt(cursor.getColumnIndex(id)),
                        cursor.getInt(cursor.getColumnIndex(qm_state_test_id)),
                        cursor.getInt(cursor.getColumnIndex(qm_question_id)),
                        cursor.getInt(cursor.getColumnIndex(qm_answer_test)),
                        cursor.getInt(cursor.getColumnIndex(qm_answer_practice)),
                        cursor.getInt(cursor.getColumnIndex(qm_answer_true))
                );

                // Adding question to list
                questionList.add(questionMasterModel);
            }
            cursor.close();
        }

        return questionList;
    }

    /**
     * Looks up a question_detail row by its id and maps all of its columns, including the favorite
     * and wrong flags written by the update methods below.
     */
    public QuestionDetailModel getQuestionDetails(int questionId) {
        QuestionDetailModel questionDetailModel = new QuestionDetailModel();

        SQLiteDatabase db = this.getReadableDatabase();
        String getQuery = "SELECT * FROM " + TABLE_QUESTION_DETAIL + " where id=" + questionId;
        Cursor cursor = db.rawQuery(getQuery, null);

        if (cursor != null) {
            // moving to the first row
            cursor.moveToNext();
            questionDetailModel = new QuestionDetailModel(
                    cursor.getInt(cursor.getColumnIndex(id)),
                    cursor.getInt(cursor.getColumnIndex(qd_state_test_id)),
                    cursor.getString(cursor.getColumnIndex(qd_question)),
                    cursor.getString(cursor.getColumnIndex(qd_answers)),
                    cursor.getInt(cursor.getColumnIndex(qd_correct)),
                    cursor.getString(cursor.getColumnIndex(qd_explain)),
                    cursor.getString(cursor.getColumnIndex(qd_more)),
                    cursor.getString(cursor.getColumnIndex(qd_image)),
                    cursor.getInt(cursor.getColumnIndex(qd_favorite)),
                    cursor.getInt(cursor.getColumnIndex(qd_wrong))
            );
            cursor.close();
        }

        return questionDetailModel;
    }

    /**
     * Returns the detail rows whose favorite column equals 1, so a row written by
     * updateFavouriteQuestionDetailModel with any other value drops out of this list.
     */
    public ArrayList<QuestionDetailModel> getFavouriteQuestions() {
        ArrayList<QuestionDetailModel> questionList = new ArrayList<QuestionDetailModel>();

        SQLiteDatabase db = this.getReadableDatabase();
        String getQuery = "SELECT * FROM " + TABLE_QUESTION_DETAIL + " where favorite=1";
        Cursor cursor = db.rawQuery(getQuery, null);

        if (cursor != null) {
            // looping through all rows and adding to list
            while (cursor.moveToNext()) {
                QuestionDetailModel questionDetailModel = new QuestionDetailModel(
                        cursor.getInt(cursor.getColumnIndex(id)),
                        cursor.getInt(cursor.getColumnIndex(qd_state_test_id)),
                        cursor.getString(cursor.getColumnIndex(qd_question)),
                        cursor.getString(cursor.getColumnIndex(qd_answers)),
                        cursor.getInt(cursor.getColumnIndex(qd_correct)),
                        cursor.getString(cursor.getColumnIndex(qd_explain)),
                        cursor.getString(cursor.getColumnIndex(qd_more)),
                        cursor.getString(cursor.getColumnIndex(qd_image)),
                        cursor.getInt(cursor.getColumnIndex(qd_favorite)),
                        cursor.getInt(cursor.getColumnIndex(qd_wrong))
                );

                // Adding question to list
                questionList.add(questionDetailModel);
            }
            cursor.close();
        }

        return questionList;
    }

    /**
     * Stores answers in the qm_answer_true column of the question row with this id;
     * resetQuestionMasterModel writes 0 to the same column.
     */
    public Boolean updateQuestionMasterModel(int id, int answers) {

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put(IConstant.qm_answer_true, answers);
        int status = sqLiteDatabase.update(TABLE_QUESTION_MASTER, cv, "id= '" + id  + "'", null);
        sqLiteDatabase.close();
        return (status != 0);//0 is false
    }

    /**
     * Stores the wrong value on the question_detail row with this id; resetQuestionDetailModel
     * writes 0 to the same column.
     */
    public Boolean updateQuestionDetailModel(int id, int wrong) {

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put(IConstant.qd_wrong, wrong);
        int status = sqLiteDatabase.update(TABLE_QUESTION_DETAIL, cv, "id= '" + id  + "'", null);
        sqLiteDatabase.close();
        return (status != 0);//0 is false
    }

    /**
     * Same as updateQuestionMasterModel(id, 0): clears the qm_answer_true column for this row and
     * returns false when no row matched.
     */
    public Boolean resetQuestionMasterModel(int id) {

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put(IConstant.qm_answer_true, 0);
        int status = sqLiteDatabase.update(TABLE_QUESTION_MASTER, cv, "id= '" + id  + "'", null);
        sqLiteDatabase.close();
        return (status != 0);//0 is false
    }

    /**
     * Same as updateQuestionDetailModel(id, 0): clears the wrong column for this detail row and
     * returns false when no row matched.
     */
    public Boolean resetQuestionDetailModel(int id) {

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put(IConstant.qd_wrong, 0);
        int status = sqLiteDatabase.update(TABLE_QUESTION_DETAIL, cv, "id= '" + id  + "'", null);
        sqLiteDatabase.close();
        return (status != 0);//0 is false
    }

    /**
     * Sets the favorite column that getFavouriteQuestions filters on; passing 1 adds the question
     * to that list.
     */
    public Boolean updateFavouriteQuestionDetailModel(int id, int favorite) {

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put(IConstant.qd_favorite, favorite);
        int status = sqLiteDatabase.update(TABLE_QUESTION_DETAIL, cv, "id= '" + id  + "'", null);
        sqLiteDatabase.close();
        return (status != 0);//0 is false
    }

    /**
     * DISTINCT removes repeated categories and ORDER BY sorts them ascending, so each category
     * name appears once in sorted order.
     */
    public ArrayList<String> getTrafficSignCategory() {
        ArrayList<String> categories = new ArrayList<String>();

        SQLiteDatabase db = this.getReadableDatabase();
        String getQuery = "SELECT DISTINCT category FROM " + TABLE_TRAFFIC_SIGN + " Order by category asc";
        Cursor cursor = db.rawQuery(getQuery, null);

        if (cursor != null) {
            // looping through all rows and adding to list
            while (cursor.moveToNext()) {
                categories.add(cursor.getString(cursor.getColumnIndex(category)));
            }
            cursor.close();
        }

        return categories;
    }

    public ArrayList<TrafficSignModel> getTrafficSigns(String selCategory) {
        ArrayList<TrafficSignModel> trafficSignList = new ArrayList<TrafficSignModel>();

        SQLiteDatabase db = this.getReadableDatabase();
        // The category is bound through the ? placeholder rather than joined into the string, so
        // its text is compared as a value; == is SQLite's equality operator.
        String getQuery = "SELECT * FROM " + TABLE_TRAFFIC_SIGN + " where category==? Order by details asc";
        // The result is sorted by the details column; a category with no signs gives an empty
        // list.
        Cursor cursor = db.rawQuery(getQuery, new String[]{selCategory});

        if (cursor != null) {
            // looping through all rows and adding to list
            while (cursor.moveToNext()) {
                TrafficSignModel trafficSignModel = new TrafficSignModel(
                        cursor.getInt(cursor.getColumnIndex(id)),
                        cursor.getString(cursor.getColumnIndex(image)),
                        cursor.getString(cursor.getColumnIndex(details)),
                        cursor.getString(cursor.getColumnIndex(category))
                );

                // Adding traffic sign to list
                trafficSignList.add(trafficSignModel);
            }
            cursor.close();
        }

        return trafficSignList;
    }
}
