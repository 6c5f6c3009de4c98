/*
 * Last step of the rest panel's slide-out. When the hide animation ends, the panel becomes
 * invisible and is detached from its container; start, cancel and repeat events do nothing.
 */
package com.talbeza.homegym.exerciseworkout.views.partials;

import android.animation.Animator;
import android.view.View;

class WaitingAnimListener implements Animator.AnimatorListener {
    final WaitingExerciseView waitingExerciseView;

    WaitingAnimListener(WaitingExerciseView waitingExerciseViewParam) {
        this.waitingExerciseView = waitingExerciseViewParam;
    }


    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.waitingExerciseView.setVisibility(View.INVISIBLE);
        // Removal runs only when the container has children, and it targets the panel itself, not
        // any other child.
        if (this.waitingExerciseView.container.getChildCount() > 0) {
            this.waitingExerciseView.container.removeView(this.waitingExerciseView);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
