/*
 * Asks the user to confirm leaving, offering quit, continue and close controls, and reports only a
 * quit choice to an ExitListener. The owner creates the dialog, passes a listener through
 * setListener and shows it. onCreate inflates the layout, clears the window background and binds
 * the click handlers. onClick dismisses the dialog for every control before checking which one was
 * pressed.
 */
package com.talbeza.homegym.exerciseworkout.screens.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talbeza.homegym.exerciseworkout.R;
import com.talbeza.homegym.exerciseworkout.views.viewfonts.TextViewRbLight;

/**
 * show Dialog to confirm user
 */

public class ExitDialog extends Dialog implements View.OnClickListener {

    private ImageView closeButton;
    private TextViewRbLight titleView;
    private RelativeLayout rootLayout;
    private Button quitButton;
    private Button continueButton;
    /**
     * Must be set before the quit button is pressed, because onClick calls it without a null
     * check.
     */
    private ExitListener listener;
    private Context context;

    public ExitDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    private void init() {

    }

    private void bindViews() {
        rootLayout = findViewById(R.id.lnl_dialog_exit__root);
        closeButton = findViewById(R.id.btn_dialog_exit__close);
        titleView = findViewById(R.id.btn_dialog_exit__title);
        quitButton = findViewById(R.id.btn_dialog_exit__quit);
        continueButton = findViewById(R.id.btn_dialog_exit__continue);

        quitButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    public void setListener(ExitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Every bound control closes the dialog; continue and close do nothing else.
        dismiss();
        if (v == quitButton) {
            listener.onExitConfirmed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exercise_exit);
        // The transparent window background leaves only the layout's own drawing visible.
        try {
            if (getWindow() != null) {
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Back-key cancellation closes the dialog without notifying the listener.
        setCancelable(true);
        bindViews();
        init();
    }

    /**
     * Called once per quit press, after the dialog has been dismissed.
     */
    public interface ExitListener {
        void onExitConfirmed();
    }
}
