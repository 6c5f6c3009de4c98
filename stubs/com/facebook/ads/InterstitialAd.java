/*
 * Stand-in for the Audience Network ad SDK, an ad service that can't be reached here.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        NoFill.answer(this, listener);
    }

    public boolean show() {
        // Never shows anything, while the SDK's show displays a loaded ad.
        return false;
    }
}
