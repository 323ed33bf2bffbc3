/*
 * Binds a list of frequent sign questions to RecyclerView rows: onCreateViewHolder inflates
 * item_frequently, MyViewHolder looks up the image and three text views once per row, and
 * onBindViewHolder fills them from the model at the row's position. The image is read from the
 * app's assets by the model's image name, using the context given to the constructor. The row
 * count is the list size, so the list must not be null when the RecyclerView first asks.
 */
package com.demo.vehiclestest.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.vehiclestest.Model.FrequentlyModel;
import com.demo.vehiclestest.R;
import com.demo.vehiclestest.Utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

public class FrequentlyAdapter extends RecyclerView.Adapter<FrequentlyAdapter.MyViewHolder> {

    public ArrayList<FrequentlyModel> dataSet;
    public Context mContext;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_frequently, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {

        // The bitmap is read from assets on every bind; an IOException is only printed, so the row
        // keeps whatever image its view already had.
        try {
            viewHolder.imageView.setImageBitmap(Utils.getBitmapFromAssets(mContext, dataSet.get(position).getImageName()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Concatenating with "" turns each value into text, so a null field shows as the word
        // "null" instead of throwing.
        viewHolder.questionView.setText(""+dataSet.get(position).getQuestion());
        viewHolder.answerView.setText(""+dataSet.get(position).getAnswer());
        viewHolder.explanationView.setText(""+dataSet.get(position).getExplanation());

    }

    public FrequentlyAdapter(ArrayList<FrequentlyModel> data, Context context) {
        this.dataSet = data;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView questionView,answerView,explanationView;
        ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivImageQuestion);
            questionView = itemView.findViewById(R.id.tvQuestion);
            answerView = itemView.findViewById(R.id.tvAnswer);
            explanationView = itemView.findViewById(R.id.tvExplanation);
        }

    }

}
