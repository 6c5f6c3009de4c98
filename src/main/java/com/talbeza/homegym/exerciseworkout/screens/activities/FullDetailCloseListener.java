/*
 * Click handler that finishes the full detail activity, so any view given this listener acts as a
 * close button.
 */
package com.talbeza.homegym.exerciseworkout.screens.activities;

import android.view.View;

class FullDetailCloseListener implements View.OnClickListener {
    final FullDetailActivity activity;

    FullDetailCloseListener(FullDetailActivity activityParam) {
        this.activity = activityParam;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
