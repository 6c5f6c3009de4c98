package com.talbeza.homegym.exerciseworkout.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 *
 * Class for checking Internet connection. Offers the static isConnected () method
 * and notifies a listener when the connectivity changes.
 */

public class ConnectionInternetReceivers extends BroadcastReceiver {

    private static final String TAG = "com.talbeza.homegym.exerciseworkout.receivers.ConnectionInternetReceivers";
    /**
     * Shared by every instance and set directly by callers; onReceive notifies whichever listener
     * is stored here when the broadcast arrives.
     */
    public static ConnectivityListener listener;

    public ConnectionInternetReceivers() {
    }

    // the listener argument is not stored; callers set the static listener field
    public ConnectionInternetReceivers(ConnectivityListener listener) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager is treated the same as having no active network, so the result is
        // reported as disconnected.
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        // A network that is still connecting counts as connected, so true can arrive before
        // traffic flows.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (listener != null) {
            listener.onConnectivityChanged(isConnected);
        }
    }

    /**
     * Same rule as onReceive, but usable on demand without a broadcast.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * listener when the status of the internet connection has changed
     */

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean state);
    }
}
