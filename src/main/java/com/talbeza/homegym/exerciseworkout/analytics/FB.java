/*
 * Writes each analytics event to the Android log at info level under the tag FB, as the event
 * name, a space and the bundle's text. The context is not used.
 */
package com.talbeza.homegym.exerciseworkout.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Analytics events. No analytics service can be had, so each event goes to the log.
 */
public class FB {

    private static final String TAG = "FB";

    public static void logEvent(Context context, Bundle params, String event) {
        Log.i(TAG, event + " " + params);
    }
}
