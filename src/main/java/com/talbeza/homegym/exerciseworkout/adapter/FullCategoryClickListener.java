/*
 * Forwards a tap on one of CategoryAdapter's two full-category cards; subtracting one turns
 * positions 1 and 2 into indexes 0 and 1 of the full-category list.
 */
package com.talbeza.homegym.exerciseworkout.adapter;

import android.view.View;

class FullCategoryClickListener implements View.OnClickListener {

  final CategoryAdapter.FullCategoryViewHolder holder;
  final CategoryAdapter adapter;

  FullCategoryClickListener(CategoryAdapter.FullCategoryViewHolder holder, CategoryAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    int position = holder.getLayoutPosition();
    adapter.listener.onFullCategoryClick(position - 1);
  }
}
