/*
 * Static helpers shared by activities: licence-type and category labels, colour codes for colour
 * keys, toolbar and list screen setup, asset bitmap loading and one shared loading dialog.
 * initProgress must run before dismissProgress, since both use the same static dialog field.
 */
package com.demo.vehiclestest.Utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.vehiclestest.R;

import java.io.IOException;
import java.io.InputStream;

public class Utils {

    /**
     * Only one dialog is tracked at a time; each initProgress call replaces it.
     */
    static Dialog progressDialog;

    /**
     * 1 gives Car, 2 gives Motorcycle and any other value, including 0 or negative numbers, gives
     * CDL.
     */
    public static String getLicenceType(int i) {
        String str = "";
        if (i == 1) {
            str = "Car";
        } else if (i == 2) {
            str = "Motorcycle";
        } else {
            str = "CDL";
        }
        return str;
    }

    /**
     * Needs a toolbar view in the current layout; the navigation arrow it enables closes the
     * activity with finish rather than navigating to a parent screen.
     */
    public static void setToolbar(final AppCompatActivity activity, CharSequence title) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
    }

    /**
     * Replaces the whole content view before looking up views, so the toolbar and rvList lookups
     * find views in activity_list; calling this again rebuilds the screen with the new adapter.
     */
    public static void showList(AppCompatActivity activity, CharSequence title, RecyclerView.Adapter<?> adapter) {
        activity.setContentView(R.layout.activity_list);
        setToolbar(activity, title);
        RecyclerView recyclerView = activity.findViewById(R.id.rvList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    public static void initProgress(Context context, String str) {

        progressDialog = new Dialog(context);
        progressDialog.setContentView(R.layout.loading_dialog);
        // Transparent window background so only the loading_dialog layout's own drawing shows.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps cannot close it; only dismissProgress does.
        progressDialog.setCancelable(false);

        TextView tvLoadingText = progressDialog.findViewById(R.id.tvLoadingText);
        tvLoadingText.setText(str);

        progressDialog.show();
    }

    /**
     * Throws NullPointerException if initProgress has never run; if it has, only the latest dialog
     * is dismissed.
     */
    public static void dismissProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * fileName must include its extension, for example georgia-stop.png opens
     * questions_image/georgia-stop.png; a missing asset throws IOException, and a file that cannot
     * be decoded gives null.
     */
    public static Bitmap getBitmapFromAssets(Context context, String fileName) throws IOException {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = assetManager.open("questions_image/" + fileName);
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        inputStream.close();
        return bitmap;
    }

    /**
     * Adds the .png extension itself: sign stop opens traffic_sign/stop.png.
     */
    public static Bitmap getBitmapSignAssets(Context context, String sign) throws IOException {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = assetManager.open("traffic_sign/" + sign + ".png");
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        inputStream.close();
        return bitmap;
    }

    /**
     * Matching is exact and case sensitive, e.g. c1_08_blue gives #0000FF while C1_08_Blue or any
     * unknown key falls through to #FFFFFF; a null argument throws NullPointerException.
     */
    public static String getColor(String colorText) {

        if (colorText.equals("c1_00_red")) {
            return "#FF0000";
        } else if (colorText.equals("c1_01_fluorescent_pink")) {
            return "#FF3399";
        } else if (colorText.equals("c1_02_colar")) {
            return "#CC0033";
        } else if (colorText.equals("c1_03_orange")) {
            return "#FF6600";
        } else if (colorText.equals("c1_04_yellow")) {
            return "#FFCC00";
        } else if (colorText.equals("c1_05_fluorescent_yellow_green")) {
            return "#99FF00";
        } else if (colorText.equals("c1_06_green")) {
            return "#009900";
        } else if (colorText.equals("c1_07_light_blue")) {
            return "#66CCFF";
        } else if (colorText.equals("c1_08_blue")) {
            return "#0000FF";
        } else if (colorText.equals("c1_09_purple")) {
            return "#660099";
        } else if (colorText.equals("c1_10_brown")) {
            return "#660000";
        } else if (colorText.equals("c1_11_black")) {
            return "#000000";
        } else {
            return "#FFFFFF";
        }

    }


    /**
     * Turns a lowercase category key into a display label, e.g. toll_road gives Toll Road; an
     * unknown key gives an empty string and null throws NullPointerException.
     */
    public static String categoryNames(String sign) {
        if (sign.equals("colors")) {
            return "Colors";
        } else if (sign.equals("guide")) {
            return "Guide";
        } else if (sign.equals("recreation")) {
            return "Recreation";
        } else if (sign.equals("regulation")) {
            return "Regulation";
        } else if (sign.equals("school")) {
            return "School";
        } else if (sign.equals("shapes")) {
            return "Shapes";
        } else if (sign.equals("toll_road")) {
            return "Toll Road";
        } else if (sign.equals("warning")) {
            return "Warning";
        } else {
            return "";
        }

    }


}
