/*
 * Stand-in for the Audience Network ad SDK, an ad service that can't be reached here.
 */
package com.facebook.ads;

public enum AdSize {
    /**
     * The SDK offers further sizes besides this one.
     */
    BANNER_HEIGHT_50
}
