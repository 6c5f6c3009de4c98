/*
 * Converts a fixed slide distance of 100 dp to pixels using the screen density.
 */
package com.talbeza.homegym.exerciseworkout.ads;

import android.content.Context;

/**
 * Sizes that the overlay animations use.
 */
public class AnimationConfig {

    private static final int SLIDE_OFFSET_DP = 100;

    /**
     * How far, in pixels, an overlay slides as it comes in or goes out.
     */
    public static float getSlideOffset(Context context) {
        // For example, a density of 2.0 gives 200 px. The result stays a float and is not rounded.
        return SLIDE_OFFSET_DP * context.getResources().getDisplayMetrics().density;
    }
}
