/*
 * Fades a view in while it slides up from an offset, or fades it out while it slides down by one,
 * both through the view's ViewPropertyAnimator.
 */
package com.talbeza.homegym.exerciseworkout.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Slides overlays in and out while fading them.
 */
public class ViewAnimator {

    public static void slideInFade(View view, float offset, long duration) {
        view.setAlpha(0f);
        view.setTranslationY(offset);
        // view.animate() returns the same animator each time. Without clearing, a listener set by
        // slideOutFadeWithListener would fire again when this slide-in ends.
        view.animate().alpha(1f).translationY(0f).setDuration(duration).setListener(null).start();
    }

    /**
     * The listener hears when the slide-out ends.
     */
    public static void slideOutFadeWithListener(View view, float offset, long duration, Animator.AnimatorListener listener) {
        view.animate().alpha(0f).translationY(offset).setDuration(duration).setListener(listener).start();
    }
}
