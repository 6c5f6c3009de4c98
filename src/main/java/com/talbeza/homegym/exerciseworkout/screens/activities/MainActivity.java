/*
 * Builds the home list from both category lists in WorkoutData and routes taps. A full category
 * opens FullDetailActivity by name, and an exercise category opens DetailCategoryActivity by index
 * and name. It also registers the app-wide AdManager callback through MainActivityAdCallbacks.
 * adLoadingDialog is package-visible and is created before that callback is set.
 */
package com.talbeza.homegym.exerciseworkout.screens.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talbeza.homegym.exerciseworkout.R;
import com.talbeza.homegym.exerciseworkout.adapter.CategoryAdapter;
import com.talbeza.homegym.exerciseworkout.ads.AdManager;
import com.talbeza.homegym.exerciseworkout.model.Category;
import com.talbeza.homegym.exerciseworkout.model.ExerciseItem;
import com.talbeza.homegym.exerciseworkout.model.WorkoutData;
import com.talbeza.homegym.exerciseworkout.screens.dialogs.LoadingDialog;

import java.util.ArrayList;

/**
 * Home list of the full categories and the exercise categories. It also owns the loading dialog
 * that the ad placements show.
 */
public class MainActivity extends AppCompatActivity implements CategoryAdapter.CategoryListener {

    LoadingDialog adLoadingDialog;
    private ArrayList<Category> fullCategories;
    private ArrayList<ExerciseItem> exerciseCategories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Both loads parse the bundled data and throw IllegalStateException when it cannot be
        // read, failing this screen's creation.
        fullCategories = WorkoutData.loadFullCategories(this);
        exerciseCategories = WorkoutData.loadExerciseCategories(this);
        CategoryAdapter adapter = new CategoryAdapter(this, exerciseCategories, fullCategories);
        adapter.setListener(this);
        RecyclerView categoryList = findViewById(R.id.rcv_main__categories);
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        categoryList.setAdapter(adapter);
        adLoadingDialog = new LoadingDialog(this);
        // AdManager is a singleton, so this callback serves the placements of every later screen
        // until another setAdCallback replaces it. A recreated MainActivity replaces it with one
        // for the new instance.
        AdManager.getInstance().setAdCallback(new MainActivityAdCallbacks(this));
    }

    @Override
    public void onFullCategoryClick(int i) {
        startActivity(new Intent(this, FullDetailActivity.class)
                .putExtra(FullDetailActivity.EXTRA_NAME, fullCategories.get(i).getName()));
    }

    @Override
    public void onExerciseCategoryClick(int i) {
        // i works as the category index because loadExerciseCategories and loadExercises read the
        // same "categories" array in the same order.
        startActivity(new Intent(this, DetailCategoryActivity.class)
                .putExtra(DetailCategoryActivity.EXTRA_CATEGORY, i)
                .putExtra(DetailCategoryActivity.EXTRA_NAME, exerciseCategories.get(i).getName()));
    }
}
