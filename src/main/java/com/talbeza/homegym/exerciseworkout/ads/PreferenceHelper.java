/*
 * Reads the voice guidance switch from the app's default shared preferences.
 */
package com.talbeza.homegym.exerciseworkout.ads;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Saved settings of the app.
 */
public class PreferenceHelper {

    public static final String KEY_VOICE = "voice_enabled";

    /**
     * Voice guidance is on until it is switched off.
     */
    public static boolean isVoiceEnabled(Context context) {
        // A missing key counts as on, so guidance speaks until false has been saved under
        // voice_enabled.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_VOICE, true);
    }
}
