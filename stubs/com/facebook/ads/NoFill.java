/*
 * Stand-in for the Audience Network ad SDK, an ad service that can't be reached here.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Every load answers no fill through the listener's onError, on the main thread.
 */
final class NoFill {

    static void answer(final Ad ad, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(ad, AdError.NO_FILL);
                }
            }
        });
    }
}
