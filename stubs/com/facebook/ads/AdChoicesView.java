/*
 * Stand-in for the Audience Network ad SDK, an ad service that can't be reached here.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    /**
     * Ignores ad and expandable and shows no AdChoices icon, unlike the SDK.
     */
    public AdChoicesView(Context context, NativeBannerAd ad, boolean expandable) {
        super(context);
    }
}
