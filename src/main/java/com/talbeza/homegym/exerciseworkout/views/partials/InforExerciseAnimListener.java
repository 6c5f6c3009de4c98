/*
 * Last step of the exercise info panel's slide-out. When the hide animation ends, the panel
 * becomes invisible and is detached from its container; start, cancel and repeat events do
 * nothing.
 */
package com.talbeza.homegym.exerciseworkout.views.partials;

import android.animation.Animator;
import android.view.View;

class InforExerciseAnimListener implements Animator.AnimatorListener {
    final InforExerciseView inforExerciseView;

    InforExerciseAnimListener(InforExerciseView inforExerciseViewParam) {
        this.inforExerciseView = inforExerciseViewParam;
    }


    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.inforExerciseView.setVisibility(View.INVISIBLE);
        // Removal runs only when the container has children, and it targets the panel itself, not
        // any other child.
        if (this.inforExerciseView.container.getChildCount() > 0) {
            this.inforExerciseView.container.removeView(this.inforExerciseView);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
