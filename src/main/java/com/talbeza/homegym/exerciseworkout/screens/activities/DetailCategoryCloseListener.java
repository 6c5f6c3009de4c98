/*
 * Click handler that closes the category detail screen by finishing its activity, whatever view it
 * is attached to.
 */
package com.talbeza.homegym.exerciseworkout.screens.activities;

import android.view.View;

class DetailCategoryCloseListener implements View.OnClickListener {
    final DetailCategoryActivity activity;

    DetailCategoryCloseListener(DetailCategoryActivity activityParam) {
        this.activity = activityParam;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
