/*
 * Lists sign categories as numbered rows. Each row turns a raw category string from dataSet into
 * display text through Utils.categoryNames. A tap on a row's wordClick layout is reported to the
 * OnItemClickListener with the row's layout position, which indexes dataSet.
 */
package com.demo.vehiclestest.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.vehiclestest.OnClickInterface.OnItemClickListener;
import com.demo.vehiclestest.R;
import com.demo.vehiclestest.Utils.Utils;

import java.util.ArrayList;

public class SignCategoryAdapter extends RecyclerView.Adapter<SignCategoryAdapter.MyViewHolder> {

    public ArrayList<String> dataSet;
    public Context mContext;
    private OnItemClickListener itemListener;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {

        // Numbers are 1-based and come from the row's position, so they follow list order and not
        // anything in the string: the third entry shows "3".
        viewHolder.numberView.setText(""+(position+1));
        viewHolder.categoryView.setText(Utils.categoryNames(dataSet.get(position)));

    }

    public SignCategoryAdapter(ArrayList<String> data, Context context, OnItemClickListener itemListener) {
        this.dataSet = data;
        this.mContext = context;
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {

        TextView numberView,categoryView;

        public MyViewHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.tvNo);
            categoryView = itemView.findViewById(R.id.tvCategory);
            LinearLayout linearLayout = itemView.findViewById(R.id.wordClick);
            linearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener receives the clicked view and its position. itemListener must be
            // non-null, or a tap throws.
            itemListener.OnClick(v, getLayoutPosition());

        }
    }

}
