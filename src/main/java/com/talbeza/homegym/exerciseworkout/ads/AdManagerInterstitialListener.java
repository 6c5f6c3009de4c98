/*
 * A listener bound to one interstitial load, holding the activity and placement name that
 * AdManager.finishPlacement needs. When the ad shows, the placement stays open until the ad is
 * dismissed. When show() returns false, or on any error, the placement ends at once.
 */
package com.talbeza.homegym.exerciseworkout.ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows the interstitial once it loads, and ends the placement when it fails or is dismissed.
 */
class AdManagerInterstitialListener implements InterstitialAdListener {
    final AdManager adManager;
    /**
     * The ad itself is kept because the callbacks receive it only as Ad, and show() is called on
     * this reference.
     */
    final InterstitialAd interstitialAd;
    final Activity activity;
    final String name;

    AdManagerInterstitialListener(AdManager adManager, InterstitialAd interstitialAd, Activity activity, String name) {
        this.adManager = adManager;
        this.interstitialAd = interstitialAd;
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (!interstitialAd.show()) {
            adManager.finishPlacement(activity, name);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        adManager.finishPlacement(activity, name);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        adManager.finishPlacement(activity, name);
    }

    /**
     * Display, clicks and impressions change nothing, so the placement stays open while the ad is
     * on screen.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
