/*
 * Reacts to a media player finishing on the all-ready screen. If the voice preference is on, it
 * hands control back to the activity; otherwise it stops the activity's player.
 */
package com.talbeza.homegym.exerciseworkout.screens.activities;

import android.media.MediaPlayer;

import com.talbeza.homegym.exerciseworkout.ads.PreferenceHelper;

class AllReadyCompletionListener implements MediaPlayer.OnCompletionListener {
    final AllReadyActivity activity;

    AllReadyCompletionListener(AllReadyActivity activityParam) {
        this.activity = activityParam;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The preference is read on each completion, so a change to the voice setting takes effect
        // from the next clip that ends.
        if (PreferenceHelper.isVoiceEnabled(this.activity)) {
            this.activity.onMediaCompleted();
        } else {
            this.activity.mediaPlayer.stop();
        }
    }
}
