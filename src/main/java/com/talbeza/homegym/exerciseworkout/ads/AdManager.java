/*
 * A process-wide singleton that runs interstitial placements. showPlacement tells the registered
 * callback that a show was requested, then loads an interstitial whose placement id is the given
 * name. AdManagerInterstitialListener calls finishPlacement once the ad fails, is dismissed or
 * cannot show. finishPlacement reports onAdsUpdated and then onAdPlacementRequested, handing the
 * name back so the caller can carry on. setAdCallback must run before any showPlacement, because
 * callback is read without a null check.
 */
package com.talbeza.homegym.exerciseworkout.ads;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;

/**
 * Runs the interstitial ad placements. Whether the ad shows or not, the placement is handed back
 * to the screen that asked for it through the registered AdCallback.
 */
public class AdManager {

    public interface AdCallback {
        void onAdsFinished();

        void onAdShowRequested(Activity activity);

        void onAdPlacementRequested(Activity activity, String name);

        void onAdsUpdated(Activity activity);
    }

    private static final AdManager INSTANCE = new AdManager();

    AdCallback callback;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void setAdCallback(AdCallback callback) {
        this.callback = callback;
    }

    /**
     * Asks for the interstitial of the placement name; the callback shows the loading dialog
     * until the ad fails or is dismissed.
     */
    public void showPlacement(Activity activity, String name) {
        callback.onAdShowRequested(activity);
        InterstitialAd interstitialAd = new InterstitialAd(activity, name);
        interstitialAd.setAdListener(new AdManagerInterstitialListener(this, interstitialAd, activity, name));
        interstitialAd.loadAd();
    }

    /**
     * Package-visible so that only the listener in this package ends a placement.
     */
    void finishPlacement(Activity activity, String name) {
        callback.onAdsUpdated(activity);
        callback.onAdPlacementRequested(activity, name);
    }
}
