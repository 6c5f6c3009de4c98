/*
 * Handles native banner ad events for the rest screen. When the view's current ad finishes
 * loading, it unregisters the ad's earlier view bindings, clears a detached ad container and binds
 * the ad's content into the view. Errors are only logged, and the other events do nothing.
 */
package com.talbeza.homegym.exerciseworkout.views.partials;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class WaitingAdListener implements NativeAdListener {
    final WaitingExerciseView waitingExerciseView;

    WaitingAdListener(WaitingExerciseView waitingExerciseViewParam) {
        this.waitingExerciseView = waitingExerciseViewParam;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

        if (this.waitingExerciseView.nativeAd != null) {
            // Loads of any ad other than the one the view holds now are ignored, for example one
            // replaced by a later loadAd.
            if (this.waitingExerciseView.nativeAd == ad) {
                try {
                    // Unregistering first drops the views registered on an earlier bind before
                    // bindAdView registers them again; a failure is printed and binding still goes
                    // ahead.
                    this.waitingExerciseView.nativeAd.unregisterView();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Clears the container only when it exists and has no parent; a container that is
                // attached keeps its children.
                if (!(this.waitingExerciseView.adContainer == null || this.waitingExerciseView.adContainer.getParent() != null)) {
                    this.waitingExerciseView.adContainer.removeAllViews();
                }
                try {
                    this.waitingExerciseView.bindAdView(this.waitingExerciseView.nativeAd);
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Logged under the view's class name; no retry is made.
        Log.e(WaitingExerciseView.CLASS_NAME, "onError: " + adError.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
