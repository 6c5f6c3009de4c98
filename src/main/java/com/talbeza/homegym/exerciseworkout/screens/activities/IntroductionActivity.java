/*
 * A splash screen that waits SPLASH_DELAY_MS (1.5 s) on a main-thread handler, then starts
 * MainActivity and finishes itself.
 */
package com.talbeza.homegym.exerciseworkout.screens.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.talbeza.homegym.exerciseworkout.R;

/**
 * Splash screen: shows for a moment, then hands over to the home list.
 */
public class IntroductionActivity extends AppCompatActivity {

    static final long SPLASH_DELAY_MS = 1500;

    private final Handler handler = new Handler();
    private final IntroductionStartRunnable startRunnable = new IntroductionStartRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);
        handler.postDelayed(startRunnable, SPLASH_DELAY_MS);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable keeps a splash that was closed early from opening the home
        // list later.
        handler.removeCallbacks(startRunnable);
        super.onDestroy();
    }

    void startNextScreen() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing takes the splash off the back stack, so back from the home list does not
        // return to it.
        finish();
    }
}
