/*
 * Callback taking the clicked view and its position in the list.
 */
package com.demo.vehiclestest.OnClickInterface;

import android.view.View;

public interface OnItemClickListener {
    public void OnClick(View view, int position);
}
