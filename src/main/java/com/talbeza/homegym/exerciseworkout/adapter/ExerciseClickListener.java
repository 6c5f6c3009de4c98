/*
 * Forwards a tap on an ExerciseAdapter row to that adapter's listener, passing the adapter's live
 * exercise list and the tapped row's layout position as the index.
 */
package com.talbeza.homegym.exerciseworkout.adapter;

import android.view.View;

class ExerciseClickListener implements View.OnClickListener {

  final ExerciseAdapter.ExerciseViewHolder holder;
  final ExerciseAdapter adapter;

  ExerciseClickListener(ExerciseAdapter.ExerciseViewHolder holder, ExerciseAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    int position = holder.getLayoutPosition();
    adapter.listener.onExerciseClick(adapter.exercises, position);
  }
}
