/*
 * Lists states and puts a check mark on the one stored as current in PreferenceHelper, letting the
 * user change it. Both the checkbox and the row layout save the tapped state's id to preferences
 * and redraw the whole list. That redraw clears the old mark and shows the new one. No click
 * listener is passed in, so the choice reaches other code only through PreferenceHelper.
 */
package com.demo.vehiclestest.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.vehiclestest.Model.StateModel;
import com.demo.vehiclestest.R;
import com.demo.vehiclestest.Utils.PreferenceHelper;

import java.util.ArrayList;

public class StateAdapter extends RecyclerView.Adapter<StateAdapter.MyViewHolder> {

    public ArrayList<StateModel> dataSet;
    public Context mContext;
    PreferenceHelper preferenceHelper;


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_states, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {

        viewHolder.stateView.setText(""+dataSet.get(position).getName());
        viewHolder.stateShortView.setText("("+dataSet.get(position).getShortName()+")");

        // The check compares position+1 with the saved id, so dataSet must be ordered with ids
        // counting from 1 in list order. For example, if the saved id is 5, the row at index 4 is
        // checked.
        if ((position+1)==preferenceHelper.getCurrentStateId())
        {
            viewHolder.checkBox.setChecked(true);
        }
        else {
            viewHolder.checkBox.setChecked(false);
        }

        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the model's own id, not its position, so the checked row matches only
                // when the list follows the ordering above.
                preferenceHelper.setCurrentStateId(dataSet.get(position).getId());
                notifyDataSetChanged();

            }
        });

        viewHolder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preferenceHelper.setCurrentStateId(dataSet.get(position).getId());
                // notifyDataSetChanged rebinds every row, because both the newly chosen row and
                // the previously checked row change.
                notifyDataSetChanged();

            }
        });

    }

    public StateAdapter(ArrayList<StateModel> data, Context context) {
        this.dataSet = data;
        this.mContext = context;
        // Created once per adapter and read on each bind, so the current id is read again from
        // preferences after every change.
        preferenceHelper = new PreferenceHelper(mContext);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView stateView,stateShortView;
        AppCompatCheckBox checkBox;
        LinearLayout clickLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            stateView = itemView.findViewById(R.id.tvState);
            stateShortView = itemView.findViewById(R.id.tvStateShort);
            checkBox = itemView.findViewById(R.id.cbChecked);
            clickLayout = itemView.findViewById(R.id.wordClick);
        }

    }

}
