/*
 * Handles long presses on CategoryAdapter exercise rows: it reads the position, does nothing with
 * it, and returns true so the press is consumed.
 */
package com.talbeza.homegym.exerciseworkout.adapter;

import android.view.View;

class ExerciseCategoryLongClickListener implements View.OnLongClickListener {

  final CategoryAdapter.ExerciseCategoryViewHolder holder;
  final CategoryAdapter adapter;

  ExerciseCategoryLongClickListener(CategoryAdapter.ExerciseCategoryViewHolder holder, CategoryAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public boolean onLongClick(View v) {
    holder.getLayoutPosition();
    return true;
  }
}
