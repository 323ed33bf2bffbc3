/*
 * Lists the questions marked as favourites and lets the user unmark them. Each row shows the
 * question text and, when the model names an image, a bitmap loaded from assets through Utils.
 * Tapping the star image clears the favourite flag through DatabaseHelper, drops the row from
 * dataSet and redraws the list. When the last row is removed, the hosting
 * FavouriteQuestionsActivity is told to show its empty state. Taps elsewhere on the row go to the
 * OnItemClickListener with the layout position.
 */
package com.demo.vehiclestest.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.vehiclestest.DBHelper.DatabaseHelper;
import com.demo.vehiclestest.FavouriteQuestionsActivity;
import com.demo.vehiclestest.Model.QuestionDetailModel;
import com.demo.vehiclestest.OnClickInterface.OnItemClickListener;
import com.demo.vehiclestest.R;
import com.demo.vehiclestest.Utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.MyViewHolder> {

    public ArrayList<QuestionDetailModel> dataSet;
    public Context mContext;
    private OnItemClickListener itemListener;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_favourite, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {

        viewHolder.questionView.setText(""+dataSet.get(position).getQuestion());

        // A null image hides the view, so a recycled row does not keep a picture from another
        // question. Loading errors are only logged.
        if (dataSet.get(position).getImage()!=null)
        {
            viewHolder.imageView.setVisibility(View.VISIBLE);
            try {
                viewHolder.imageView.setImageBitmap(Utils.getBitmapFromAssets(mContext,dataSet.get(position).getImage()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else {
            viewHolder.imageView.setVisibility(View.GONE);
        }

        // The listener is set again on every bind and captures this bind's position. It replaces
        // any listener left by an earlier bind of the same holder.
        viewHolder.favouriteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writing 0 as the favourite value clears the flag in the database before the row
                // is removed from the in-memory list.
                new DatabaseHelper(mContext).updateFavouriteQuestionDetailModel(dataSet.get(position).getId(),0);

                dataSet.remove(position);
                notifyDataSetChanged();
                // mContext must be a FavouriteQuestionsActivity at this point, or the cast throws
                // ClassCastException once the list is empty.
                if (dataSet.size()==0){
                    ((FavouriteQuestionsActivity)mContext).noData();
                }
            }
        });

    }

    public FavouriteAdapter(ArrayList<QuestionDetailModel> data, Context context, OnItemClickListener itemListener) {
        this.dataSet = data;
        this.mContext = context;
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView questionView;
        ImageView imageView,favouriteView;

        public MyViewHolder(View itemView) {
            super(itemView);
            questionView = itemView.findViewById(R.id.tvQuestion);
            imageView = itemView.findViewById(R.id.ivImageQuestion);
            favouriteView = itemView.findViewById(R.id.ivFavourite);
            LinearLayout linearLayout = itemView.findViewById(R.id.wordClick);
            linearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            itemListener.OnClick(v, getLayoutPosition());

        }
    }

}
