/*
 * Lists the questions the database marks as favourite and opens one in FavouriteDetailActivity
 * when its row is clicked. The list is read once in onCreate, so favourites changed elsewhere
 * appear only when the screen is created again. If the list is empty, noData hides it and shows
 * the no-data text instead.
 */
package com.demo.vehiclestest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.vehiclestest.Adapter.FavouriteAdapter;
import com.demo.vehiclestest.DBHelper.DatabaseHelper;
import com.demo.vehiclestest.OnClickInterface.OnItemClickListener;
import com.demo.vehiclestest.Utils.Utils;

public class FavouriteQuestionsActivity extends AppCompatActivity implements OnItemClickListener {

    FavouriteAdapter favouriteAdapter;
    RecyclerView favouriteRecycler;
    TextView noDataText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_questions);

        Utils.setToolbar(this, getString(R.string.favourite_questions));

        favouriteRecycler = findViewById(R.id.rvFavourite);
        noDataText = findViewById(R.id.tvNoData);
        favouriteRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed twice; it implements OnItemClickListener, so row clicks can come
        // back to OnClick.
        favouriteAdapter = new FavouriteAdapter(new DatabaseHelper(this).getFavouriteQuestions(), this, this);
        favouriteRecycler.setAdapter(favouriteAdapter);
        if (favouriteAdapter.getItemCount() == 0) {
            noData();
        }
    }

    /**
     * Public and kept apart from onCreate; FavouriteTest expects this same state once the last
     * favourite is removed from a list already on screen.
     */
    public void noData() {
        favouriteRecycler.setVisibility(View.GONE);
        noDataText.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnClick(View view, int position) {
        Intent intent = new Intent(this, FavouriteDetailActivity.class);
        // Passes the whole model at the clicked position; FavouriteTest builds the detail screen
        // with this key and reads it back as a QuestionDetailModel.
        intent.putExtra("favouriteData", favouriteAdapter.dataSet.get(position));
        startActivity(intent);
    }
}
