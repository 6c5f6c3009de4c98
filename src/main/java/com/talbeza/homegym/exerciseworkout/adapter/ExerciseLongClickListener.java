/*
 * Handles long presses on ExerciseAdapter rows: it reads the position, does nothing with it, and
 * returns true so the press is consumed.
 */
package com.talbeza.homegym.exerciseworkout.adapter;

import android.view.View;

class ExerciseLongClickListener implements View.OnLongClickListener {

  final ExerciseAdapter.ExerciseViewHolder holder;
  final ExerciseAdapter adapter;

  ExerciseLongClickListener(ExerciseAdapter.ExerciseViewHolder holder, ExerciseAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public boolean onLongClick(View v) {
    holder.getLayoutPosition();
    return true;
  }
}
