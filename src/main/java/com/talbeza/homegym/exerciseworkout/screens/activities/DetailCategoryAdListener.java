/*
 * Listens to a Facebook Audience Network ad on the category detail screen and acts only when
 * loading fails. It then drops the activity's ad view reference and empties the ad container, so
 * no blank ad slot is left on screen.
 */
package com.talbeza.homegym.exerciseworkout.screens.activities;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class DetailCategoryAdListener implements AdListener {
    final DetailCategoryActivity activity;

    DetailCategoryAdListener(DetailCategoryActivity activityParam) {
        this.activity = activityParam;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // The catch stops an exception here, such as one from a null container, from escaping into
        // the ad SDK's callback.
        try {
            this.activity.adView = null;
            this.activity.adContainer.removeAllViews();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
