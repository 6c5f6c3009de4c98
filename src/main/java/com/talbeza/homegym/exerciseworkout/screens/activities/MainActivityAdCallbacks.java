/*
 * Ad callbacks held by the main activity but serving every screen that requests an ad. A show
 * request puts up the main activity's loading dialog over the requesting activity, and an update
 * dismisses it. A placement request tells the requesting screen that its ad has closed. The dialog
 * is touched only while the main activity is not finishing and the dialog exists.
 */
package com.talbeza.homegym.exerciseworkout.screens.activities;

import android.app.Activity;

import com.talbeza.homegym.exerciseworkout.ads.AdManager;

class MainActivityAdCallbacks implements AdManager.AdCallback {
    final MainActivity mainActivity;

    MainActivityAdCallbacks(MainActivity mainActivityParam) {
        this.mainActivity = mainActivityParam;
    }

    @Override
    public void onAdsFinished() {

    }

    @Override
    public void onAdShowRequested(Activity activity) {
        if ((!this.mainActivity.isFinishing()) && this.mainActivity.adLoadingDialog != null) {
            // Making the requesting activity the owner ties the dialog to whichever screen asked
            // for the ad, not only to the main screen.
            this.mainActivity.adLoadingDialog.setOwnerActivity(activity);
            this.mainActivity.adLoadingDialog.show();
        }
    }

    @Override
    public void onAdPlacementRequested(Activity activity, String name) {

        if (activity instanceof MainActivity) {
            // nothing to do for the main screen
        } else if (activity instanceof DetailCategoryActivity) {
            ((DetailCategoryActivity) activity).onAdClosed();

        } else if (activity instanceof AllReadyActivity) {
            // The placement name picks the close handler. A name other than the quit and done
            // constants runs nothing.
            if (name.equals(AllReadyActivity.PLACEMENT_QUIT)) {
                ((AllReadyActivity) activity).onCloseQuit();

            } else if (name.equals(AllReadyActivity.PLACEMENT_DONE)) {
                ((AllReadyActivity) activity).onCloseDone();
            }
        }
    }

    @Override
    public void onAdsUpdated(Activity activity) {
        if ((!this.mainActivity.isFinishing()) && this.mainActivity.adLoadingDialog != null) {
            try {
                // Exceptions from dismiss are printed and swallowed, so an ad update never passes
                // a failure back to AdManager.
                this.mainActivity.adLoadingDialog.dismiss();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
