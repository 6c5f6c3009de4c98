/*
 * Turns a tap on a CategoryAdapter exercise row into a listener call with that exercise's list
 * index; for example, position 6 becomes index 2 through toExerciseIndex.
 */
package com.talbeza.homegym.exerciseworkout.adapter;

import android.view.View;

class ExerciseCategoryClickListener implements View.OnClickListener {

  final CategoryAdapter.ExerciseCategoryViewHolder holder;
  final CategoryAdapter adapter;

  ExerciseCategoryClickListener(CategoryAdapter.ExerciseCategoryViewHolder holder, CategoryAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    int position = holder.getLayoutPosition();
    adapter.listener.onExerciseCategoryClick(adapter.toExerciseIndex(position));
  }
}
