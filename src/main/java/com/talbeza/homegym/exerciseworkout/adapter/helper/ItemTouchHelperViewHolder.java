/*
 * Callbacks a row receives when a drag or swipe picks it up and when it is released.
 */
package com.talbeza.homegym.exerciseworkout.adapter.helper;

/**
 * A row that hears when a drag or swipe picks it up and when it is let go.
 */
public interface ItemTouchHelperViewHolder {
    void onItemSelected(int actionState);

    void onItemClear();
}
