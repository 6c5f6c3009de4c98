package com.liefery.android.vertical_stepper_view;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for vertical-stepper-view's adapter, which no registry serves: the steps that a
 * VerticalStepperView lays out, each with a title, a summary and a content view.
 */
public abstract class VerticalStepperAdapter {

    final Context context;

    public VerticalStepperAdapter(Context context) {
        this.context = context;
    }

    public abstract int getCount();

    public abstract Object getItem(int i);

    public abstract CharSequence getTitle(int rowIndex);

    public abstract CharSequence getSummary(int rowIndex);

    /**
     * An editable step's title hides or shows its content when tapped.
     */
    public abstract boolean isEditable(int rowIndex);

    public abstract View onCreateContentView(Context context, int position);
}
