package com.talbeza.homegym.exerciseworkout.adapter.helper;

/**
 * An adapter whose rows can be dragged to a new place and swiped away.
 */
public interface ItemTouchHelperAdapter {
    /**
     * A row was swiped away in the given direction.
     */
    void onItemDismiss(int position, int direction);

    /**
     * A row was dragged from one place to another.
     */
    boolean onItemMove(int fromPosition, int toPosition);
}
