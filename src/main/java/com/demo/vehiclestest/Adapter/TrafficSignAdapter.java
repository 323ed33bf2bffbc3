/*
 * Shows traffic signs with their descriptions, choosing for each row between a solid colour swatch
 * and a bitmap from assets. Rows of category "colors" get their colour string from Utils.getColor
 * applied to the model's image field. All other rows load a bitmap through
 * Utils.getBitmapSignAssets. The adapter has no click handling.
 */
package com.demo.vehiclestest.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.vehiclestest.Model.TrafficSignModel;
import com.demo.vehiclestest.R;
import com.demo.vehiclestest.Utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

public class TrafficSignAdapter extends RecyclerView.Adapter<TrafficSignAdapter.MyViewHolder> {

    public ArrayList<TrafficSignModel> dataSet;
    public Context mContext;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_traffic_sign, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {

        // getCategory must be non-null here. The comparison is case-sensitive, so only an exact
        // "colors" takes the swatch branch.
        if (dataSet.get(position).getCategory().equals("colors"))
        {
            viewHolder.signBackgroundView.setVisibility(View.VISIBLE);
            // Clearing the drawable here, and the background in the other branch, stops a recycled
            // holder from showing a previous row's bitmap over a colour, or a colour behind a
            // bitmap.
            viewHolder.signView.setImageDrawable(null);
            // Color.parseColor throws IllegalArgumentException if the string from Utils.getColor
            // is not a colour format it recognises.
            viewHolder.signView.setBackgroundColor(Color.parseColor(Utils.getColor(dataSet.get(position).getImage())));
        }
        else {
            viewHolder.signBackgroundView.setVisibility(View.GONE);
            viewHolder.signView.setBackground(null);
            try {
                viewHolder.signView.setImageBitmap(Utils.getBitmapSignAssets(mContext, dataSet.get(position).getImage()));
            } catch (IOException e) {
                // A failed asset load is only logged, and the row still gets its details text
                // below.
                e.printStackTrace();
            }
        }
        viewHolder.detailsView.setText(""+dataSet.get(position).getDetails());

    }

    public TrafficSignAdapter(ArrayList<TrafficSignModel> data, Context context) {
        this.dataSet = data;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView detailsView;
        ImageView signView,signBackgroundView;

        public MyViewHolder(View itemView) {
            super(itemView);
            detailsView = itemView.findViewById(R.id.tvDetails);
            signBackgroundView = itemView.findViewById(R.id.ivSignBG);
            signView = itemView.findViewById(R.id.ivSign);
        }

    }

}
