/*
 * Wraps IntroductionActivity's startNextScreen call in a Runnable, so moving to the next screen
 * can be handed to code that takes one.
 */
package com.talbeza.homegym.exerciseworkout.screens.activities;

class IntroductionStartRunnable implements Runnable {
    final IntroductionActivity activity;

    IntroductionStartRunnable(IntroductionActivity activityParam) {
        this.activity = activityParam;
    }

    @Override
    public void run() {
        this.activity.startNextScreen();
    }
}
