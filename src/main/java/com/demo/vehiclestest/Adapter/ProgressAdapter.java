/*
 * Draws a strip of numbered question markers for a test. Each marker is coloured by its answer
 * state, and one marker is highlighted as the current question. dataSet and selectedPosition are
 * set in the constructor and are replaced together through updateData, which redraws every row.
 * Taps on a marker go to the OnItemClickListener with the row's layout position, which the caller
 * can use to pick a new selection and call updateData.
 */
package com.demo.vehiclestest.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.vehiclestest.Model.QuestionMasterModel;
import com.demo.vehiclestest.OnClickInterface.OnItemClickListener;
import com.demo.vehiclestest.R;

import java.util.ArrayList;

public class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.MyViewHolder> {

    public ArrayList<QuestionMasterModel> dataSet;
    public Context mContext;
    private OnItemClickListener itemListener;

    /**
     * Index of the highlighted marker. A value outside 0 to size-1 highlights no row.
     */
    int selectedPosition = 0;
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_progress, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {

        // Labels are 1-based, so position 0 reads "Q.1".
        viewHolder.progressView.setText("Q."+(position+1));

        // answer_true 0 means unanswered and is tinted grey, 1 is tinted green, and any other
        // value is tinted red.
        if (dataSet.get(position).getAnswer_true()==0)
        {
            viewHolder.progressLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#969696")));
        }
        else if (dataSet.get(position).getAnswer_true()==1){
            viewHolder.progressLayout.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.colorGreen)));
        }
        else {
            viewHolder.progressLayout.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.colorRed)));
        }

        // This runs after the answer colour, so the selection tint wins. For example, with
        // selectedPosition 3 and a correct answer at row 3, the row is first tinted green and then
        // yellow.
        if (selectedPosition==position)
        {
            viewHolder.progressLayout.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.colorYellow)));
        }

    }

    public ProgressAdapter(ArrayList<QuestionMasterModel> data, int selectedPosition, Context context, OnItemClickListener itemListener) {
        this.dataSet = data;
        this.selectedPosition = selectedPosition;
        this.mContext = context;
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView progressView;
        LinearLayout progressLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            progressView = itemView.findViewById(R.id.tvProgress);
            progressLayout = itemView.findViewById(R.id.progressClick);
            progressLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            itemListener.OnClick(v, getLayoutPosition());

        }
    }

    public void updateData(ArrayList<QuestionMasterModel> data, int selectedPosition)
    {
        this.dataSet = data;
        this.selectedPosition = selectedPosition;
        // A full redraw is needed because both the old and the new selected rows change colour.
        notifyDataSetChanged();
    }
}
