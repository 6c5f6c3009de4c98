/*
 * Handles long presses on full-category cards: it reads the position, does nothing with it, and
 * returns true so the press is consumed.
 */
package com.talbeza.homegym.exerciseworkout.adapter;

import android.view.View;

class FullCategoryLongClickListener implements View.OnLongClickListener {

  final CategoryAdapter.FullCategoryViewHolder holder;
  final CategoryAdapter adapter;

  FullCategoryLongClickListener(CategoryAdapter.FullCategoryViewHolder holder, CategoryAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public boolean onLongClick(View v) {
    holder.getLayoutPosition();
    return true;
  }

}
