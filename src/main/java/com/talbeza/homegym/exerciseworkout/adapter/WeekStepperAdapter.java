/*
 * Supplies a vertical stepper with a fixed four steps, titled Week 1 to Week 4, each with a
 * placeholder summary naming its index and a new StepperView as content. The steps hold no data:
 * getItem always returns null through getNullItem.
 */
package com.talbeza.homegym.exerciseworkout.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talbeza.homegym.exerciseworkout.views.stepper.StepperView;
import com.liefery.android.vertical_stepper_view.VerticalStepperAdapter;

public class WeekStepperAdapter extends VerticalStepperAdapter {

  public WeekStepperAdapter(Context context) {
    super(context);
  }

  @Override
  public int getCount() {
    return 4;
  }

  @Override
  public Object getItem(int i) {
    return getNullItem(i);
  }

  public Void getNullItem(int i) {
    return null;
  }

  @Override
  @Nullable
  public CharSequence getSummary(int rowIndex) {
    return "Summary " + rowIndex;
  }

  @Override
  public boolean isEditable(int rowIndex) {
    return rowIndex == 1; // only the second step is editable
  }

  @NonNull
  @Override
  public View onCreateContentView(Context context, int position) {
    return new StepperView(context);
  }

  @NonNull
  @Override
  public CharSequence getTitle(int rowIndex) {
    // rowIndex is zero-based, so row 0 is titled "Week 1" and row 3 "Week 4".
    return "Week " + (rowIndex + 1);
  }
}
