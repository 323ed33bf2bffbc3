/*
 * Shows a list of state tests in a RecyclerView, one row per StateTestModel. Each row gives the
 * test's name, question count, passing mark and a result label. Rows are inflated from item_dmv,
 * and binding reads the model at the row's position. A tap on a row's wordClick layout goes to the
 * supplied OnItemClickListener with the row's layout position, so the caller maps taps back to
 * dataSet by index.
 */
package com.demo.vehiclestest.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.vehiclestest.Model.StateTestModel;
import com.demo.vehiclestest.OnClickInterface.OnItemClickListener;
import com.demo.vehiclestest.R;

import java.util.ArrayList;

public class DMVTestAdapter extends RecyclerView.Adapter<DMVTestAdapter.MyViewHolder> {

    /**
     * Backing list, read by index on every bind and every click. The adapter holds the caller's
     * list by reference, so changes made to it appear only after a notify call.
     */
    public ArrayList<StateTestModel> dataSet;
    public Context mContext;
    private OnItemClickListener itemListener;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dmv, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {

        // Concatenating with the empty string turns the name into text, so a null name shows as
        // "null" instead of throwing.
        viewHolder.nameView.setText(""+dataSet.get(position).getName());
        viewHolder.questionsView.setText("Total Questions : "+dataSet.get(position).getNum_question());
        viewHolder.passingMarksView.setText("Passing Marks : "+dataSet.get(position).getNum_score());

        // num_answers works as a result code here: 0 hides the label, 1 shows Pass and 2 shows
        // Fail.
        if (dataSet.get(position).getNum_answers()==0)
        {
            viewHolder.passFailView.setVisibility(View.GONE);
        }
        else if (dataSet.get(position).getNum_answers()==1){
            viewHolder.passFailView.setVisibility(View.VISIBLE);
            viewHolder.passFailView.setText("Pass");
        }
        else if (dataSet.get(position).getNum_answers()==2){
            viewHolder.passFailView.setVisibility(View.VISIBLE);
            viewHolder.passFailView.setText("Fail");
        }

    }

    public DMVTestAdapter(ArrayList<StateTestModel> data, Context context, OnItemClickListener itemListener) {
        this.dataSet = data;
        this.mContext = context;
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameView,questionsView,passingMarksView,passFailView;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvTestName);
            questionsView = itemView.findViewById(R.id.tvQuestions);
            passingMarksView = itemView.findViewById(R.id.tvPassingMarks);
            passFailView = itemView.findViewById(R.id.ivPassFail);
            LinearLayout linearLayout = itemView.findViewById(R.id.wordClick);
            linearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row's current place in the layout, and the listener uses
            // it as an index into dataSet. itemListener must be non-null or the tap throws.
            itemListener.OnClick(v, getLayoutPosition());

        }
    }

}
