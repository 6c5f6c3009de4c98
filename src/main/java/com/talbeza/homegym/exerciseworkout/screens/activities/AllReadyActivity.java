/*
 * Plays a workout from the exercise list it receives as a serialized intent extra. showExercise
 * puts one exercise's name, time, position and GIF on screen and plays the start clip, and
 * onMediaCompleted speaks the name. Previous and next go through a WaitingExerciseView, which
 * reports the chosen index back through onIndexSelected. The info view pauses the clip and hands
 * the position back to onClose for resuming. Leaving, through next on the last exercise or a
 * confirmed back press, goes through an AdManager placement. index ties the views, the clip and
 * the speech to one exercise.
 */
package com.talbeza.homegym.exerciseworkout.screens.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talbeza.homegym.exerciseworkout.R;
import com.talbeza.homegym.exerciseworkout.ads.AdManager;
import com.talbeza.homegym.exerciseworkout.model.WorkoutInfo;
import com.talbeza.homegym.exerciseworkout.screens.dialogs.ExitDialog;
import com.talbeza.homegym.exerciseworkout.views.partials.InforExerciseView;
import com.talbeza.homegym.exerciseworkout.views.partials.WaitingExerciseView;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Runs a workout through its exercise list: each exercise starts with a clip and, with voice
 * guidance on, its spoken name. A rest view comes between exercises.
 */
public class AllReadyActivity extends AppCompatActivity implements View.OnClickListener,
        TextToSpeech.OnInitListener, WaitingExerciseView.WaitingListener,
        InforExerciseView.InforExerciseListener, ExitDialog.ExitListener {

    public static final String EXTRA_EXERCISES = "exercises";
    static final String PLACEMENT_QUIT = "close_quit";
    static final String PLACEMENT_DONE = "close_done";

    MediaPlayer mediaPlayer;
    private TextToSpeech textToSpeech;
    private ArrayList<WorkoutInfo> exercises;
    private int index;
    private ViewGroup container;
    private TextView nameView;
    private TextView timeView;
    private TextView counterView;
    private GifImageView gifView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_ready);
        // The list must not be empty, because showExercise(0) below reads element 0. A missing
        // extra leaves exercises null.
        exercises = (ArrayList<WorkoutInfo>) getIntent().getSerializableExtra(EXTRA_EXERCISES);
        container = findViewById(R.id.frl_all_ready__container);
        nameView = findViewById(R.id.txv_all_ready__name);
        timeView = findViewById(R.id.txv_all_ready__time);
        counterView = findViewById(R.id.txv_all_ready__counter);
        gifView = findViewById(R.id.imv_all_ready__gif);
        findViewById(R.id.imv_all_ready__info).setOnClickListener(this);
        findViewById(R.id.imv_all_ready__previous).setOnClickListener(this);
        findViewById(R.id.imv_all_ready__next).setOnClickListener(this);
        textToSpeech = new TextToSpeech(this, this);
        showExercise(0);
    }

    void showExercise(int i) {
        index = i;
        WorkoutInfo exercise = exercises.get(i);
        nameView.setText(exercise.getName());
        timeView.setText(exercise.getTime());
        // The counter is one-based: i = 2 in a list of 5 shows "3 / 5".
        counterView.setText((i + 1) + " / " + exercises.size());
        try {
            // The GIF is decoded straight from its copied file. If the file cannot be opened or
            // decoded, the view is cleared instead of keeping the previous exercise's GIF.
            Glide.with(this).load(new GifDrawable(new BufferedInputStream(new FileInputStream(exercise.getImage())))).into(gifView);
        } catch (IOException e) {
            e.printStackTrace();
            Glide.with(this).clear(gifView);
        }
        // The old clip is released before a new one is created, so stepping between exercises
        // holds at most one player.
        releasePlayer();
        mediaPlayer = MediaPlayer.create(this, R.raw.exercise_start);
        // MediaPlayer.create returns null when the clip cannot be prepared. The exercise still
        // shows, with no clip and no completion to trigger the spoken name.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new AllReadyCompletionListener(this));
            mediaPlayer.start();
        }
    }

    /**
     * The clip has ended with voice guidance on: the exercise's name is spoken.
     */
    void onMediaCompleted() {
        // QUEUE_FLUSH drops anything still being spoken, so a name from a skipped exercise is cut
        // off by the new one.
        textToSpeech.speak(exercises.get(index).getName(), TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setLanguage(Locale.US);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imv_all_ready__info) {
            InforExerciseView inforView = InforExerciseView.inflateFor(this, container);
            inforView.setInforExerciseViewListener(this);
            // The clip is paused and its position is handed to the info view, which passes it back
            // to onClose. With no player, the position stays 0.
            long position = 0;
            if (mediaPlayer != null) {
                position = mediaPlayer.getCurrentPosition();
                mediaPlayer.pause();
            }
            inforView.show(exercises.get(index), position);
        } else if (id == R.id.imv_all_ready__previous) {
            if (index > 0) {
                showWaiting(index - 1, false);
            }
        } else if (index < exercises.size() - 1) {
            showWaiting(index + 1, true);
        } else {
            AdManager.getInstance().showPlacement(this, PLACEMENT_DONE);
        }
    }

    /**
     * next tells the waiting view which way the step goes. The exercise itself changes only when
     * the view calls onIndexSelected.
     */
    private void showWaiting(int i, boolean next) {
        WaitingExerciseView waitingView = WaitingExerciseView.inflateFor(this, container);
        waitingView.setWaitingExerciseViewListener(this);
        waitingView.show(exercises, i, next);
    }

    @Override
    public void onIndexSelected(int i) {
        showExercise(i);
    }

    @Override
    public void onClose(long time) {
        // With no player, for example after a failed create, closing the info view resumes
        // nothing.
        if (mediaPlayer != null) {
            mediaPlayer.seekTo((int) time);
            mediaPlayer.start();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the screen directly. Only a confirmed exit starts the quit
        // placement.
        ExitDialog exitDialog = new ExitDialog(this);
        exitDialog.setListener(this);
        exitDialog.show();
    }

    @Override
    public void onExitConfirmed() {
        AdManager.getInstance().showPlacement(this, PLACEMENT_QUIT);
    }

    void onCloseQuit() {
        finish();
    }

    void onCloseDone() {
        finish();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        textToSpeech.shutdown();
        super.onDestroy();
    }
}
