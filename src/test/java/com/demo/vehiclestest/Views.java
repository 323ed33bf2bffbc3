package com.demo.vehiclestest;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** Test helper: every view with the given id below root, in layout order (rows of a RecyclerView). */
public class Views {

    public static ArrayList<View> all(View root, int id) {
        ArrayList<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }
}
