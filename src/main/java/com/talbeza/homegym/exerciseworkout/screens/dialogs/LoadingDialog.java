/*
 * Shows a spinner dialog with a transparent window while other work runs. onCreate inflates the
 * layout, binds the progress bar and then replaces its indeterminate drawable with a SpinKit
 * Circle. The user cannot cancel the dialog, so the code that shows it must dismiss it.
 */
package com.talbeza.homegym.exerciseworkout.screens.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.talbeza.homegym.exerciseworkout.R;
import com.github.ybq.android.spinkit.style.Circle;

/**
 * use a dialog when you need to wait for an event / processing to happen
 */

public class LoadingDialog extends Dialog {

    private LinearLayout rootLayout;
    private ProgressBar progressBar;
    private Context context;

    // instantiate object dialog
    public LoadingDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    // set view progress bar
    private void setupSpinner() {
        Circle circleDrawable = new Circle();
        // Replacing the indeterminate drawable makes the bar spin with the Circle animation
        // instead of the platform default.
        progressBar.setIndeterminateDrawable(circleDrawable);
    }

    // initialize view
    private void bindViews() {
        progressBar = findViewById(R.id.pgb_loading__start1);
        rootLayout  = findViewById(R.id.lnl_loading__rootview);
    }

    // handling dialog display
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading_starts);
        // Clearing the window background leaves only the layout's content visible.
        try {
            if (getWindow() != null) {
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With cancelling off, the back key does not close the dialog; only a dismiss call does.
        setCancelable(false);
        bindViews();
        // setupSpinner needs progressBar, which stays null until bindViews has run.
        setupSpinner();
    }
}
