/*
 * Vertical layout that inflates the full stepper item layout into itself when created. It logs at
 * assert level whenever its instance state is saved or restored, and passes the superclass state
 * through unchanged.
 */
package com.talbeza.homegym.exerciseworkout.views.stepper;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.talbeza.homegym.exerciseworkout.R;

public class StepperView extends LinearLayout {

    public StepperView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Children are clipped to this view's bounds.
        setClipChildren(true);
        setOrientation(VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the inflated content is added directly as children of this view.
        inflater.inflate(R.layout.item_stepper_full, this, true);
    }

    @Override @Nullable protected Parcelable onSaveInstanceState() {
        // The returned state is exactly the superclass's; the log call only records that a save
        // happened.
        Log.wtf("WTF", "Saving MainItemView state");
        return super.onSaveInstanceState();
    }

    @Override protected void onRestoreInstanceState(Parcelable state) {
        Log.wtf("WTF", "Restoring MainItemView state");
        super.onRestoreInstanceState(state);
    }
}
