/*
 * Shows one exercise at a time from a list in a dialog, with its name, description and an animated
 * GIF read from a local file, and lets the user step to the previous or next entry. The
 * constructor picks the starting entry. onCreate inflates the layout, binds the views and calls
 * refresh. Each arrow click moves the shared position field and calls showExercise, which swaps
 * currentExercise and calls refresh again. refresh redraws the texts, the counter and both arrows
 * from position and currentExercise, so those two fields must point at the same entry whenever it
 * runs.
 */
package com.talbeza.homegym.exerciseworkout.screens.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talbeza.homegym.exerciseworkout.R;
import com.talbeza.homegym.exerciseworkout.model.WorkoutInfo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 *show information exercises
 */

public class ExerciseInfoDialog extends Dialog implements View.OnClickListener {

    public static final String TAG = "com.talbeza.homegym.exerciseworkout.screens.dialogs.ExerciseInfoDialog";

    private LinearLayout rootLayout;
    private GifImageView exerciseGif;
    private ScrollView scrollView;
    private TextView titleView;
    private TextView detailView;
    private TextView currentView;
    private TextView totalView;
    private Button closeButton;
    private ImageView prevButton;
    private ImageView nextButton;
    /**
     * The empty list here is replaced in the constructor by the caller's list.
     */
    private ArrayList<WorkoutInfo> exercises = new ArrayList<>();
    private WorkoutInfo currentExercise;
    /**
     * Zero-based index into exercises that refresh uses for the counter and the arrow states;
     * refresh also clamps it to the range 0 to size minus one.
     */
    private int position;
    private Context context;

    /**
     * position must be a valid index into exercises, or get throws IndexOutOfBoundsException. The
     * caller's list object itself is kept, so later changes to it are seen on the next refresh.
     */
    public ExerciseInfoDialog(@NonNull Context context, ArrayList<WorkoutInfo> exercises, int position) {
        super(context);
        this.context = context;
        this.exercises = exercises;
        this.position = position;
        this.currentExercise = exercises.get(position);
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.lnl_dialog_infor__root);
        exerciseGif = findViewById(R.id.imv_dialog_infor__exercise);
        scrollView = findViewById(R.id.scrollView);
        titleView = findViewById(R.id.txv_dialog_infor_title_exercise);
        detailView = findViewById(R.id.txv_dialog_infor_detail_exercise);
        closeButton = findViewById(R.id.btn_dialog_infor_close);
        prevButton = findViewById(R.id.imv_dialog_infor_pre_exercise);
        currentView = findViewById(R.id.txv_dialog_infor_exercise__current);
        totalView   = findViewById(R.id.txv_dialog_infor_exercise__total);
        nextButton  = findViewById(R.id.imv_dialog_infor_next_exercise);
        closeButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    /**
     * The parameter hides the field of the same name. onClick passes the field, so refresh, which
     * reads the field, uses the same index as the exercise chosen here.
     */
    private void showExercise(int position) {
        currentExercise = exercises.get(position);
        refresh();
    }

    private void refresh() {
        titleView.setText(currentExercise.getName());
        detailView.setText(currentExercise.getDescription());

        // get the path to load the gif file
        try {
            // The image is read as a local file path; if reading it throws IOException, it is
            // printed and the image is cleared, so no other exercise's GIF stays shown.
            String imgPath = currentExercise.getImage();
            // A missing file makes FileInputStream throw FileNotFoundException, and a bad GIF
            // makes GifDrawable throw; both are IOExceptions caught below.
            File imgFile = new File(imgPath);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(imgFile));
            GifDrawable gifFromBuffer = new GifDrawable(bufferedInputStream);
            // Glide first shows a thumbnail at 30 percent of full size, then the full image.
            Glide.with(context).load(gifFromBuffer).thumbnail(0.3f).into(exerciseGif);
        } catch (IOException e) {
            e.printStackTrace();
            Glide.with(context).clear(exerciseGif);
        }
        // The counter is one-based, so with five exercises and position 2 it shows "3" and "/5".
        currentView.setText(String.valueOf(position + 1));
        totalView.setText("/" + exercises.size());
        // On the first exercise the previous arrow gets its normal icon and is disabled, so clicks
        // on it are ignored.
        if (position == 0) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_pre_normal);
            Glide.with(context).load(drawable).into(prevButton);
            prevButton.setEnabled(false);
        } else {
            prevButton.setEnabled(true);
        }
        if (position <= 0) {
            position = 0;
            prevButton.setImageResource(R.drawable.ic_pre_normal);
            prevButton.setBackgroundResource(R.color.no_color);
            prevButton.setClickable(false);
        } else {
            prevButton.setImageResource(R.drawable.ic_pre);
            prevButton.setClickable(true);
        }
        // With five exercises, position 4 is the last index, so the next arrow shows its normal
        // icon, gets no background and stops taking clicks.
        if (position >= exercises.size() - 1) {
            position = exercises.size() - 1;
            nextButton.setImageResource(R.drawable.ic_next__normal);
            nextButton.setBackgroundResource(R.color.no_color);
            nextButton.setClickable(false);
        } else {
            nextButton.setImageResource(R.drawable.ic_next);
            nextButton.setClickable(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            dismiss();
        } else if (v == prevButton) {
            // Because refresh stops the previous arrow from taking clicks at position 0, this
            // branch normally runs only from position 1 or higher.
            if (position < 0) {
                return;
            }
            position --;
            showExercise(position);
        } else if (v == nextButton) {
            // refresh stops the next arrow from taking clicks at the last index, so the increment
            // normally stays within the list.
            if (position >= exercises.size()) {
                return;
            }
            position ++;
            showExercise(position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        // requestWindowFeature must come before setContentView, and the layout must be set before
        // bindViews can find its views.
        setContentView(R.layout.dialog_infor_exercise);
        bindViews();
        // refresh needs the bound views, so it must follow bindViews.
        refresh();
    }
}
