/*
 * Reacts to connectivity broadcasts by checking whether an active network is connected. It passes
 * the inverted result to FlyMessenger.isNetworkDisconnected and rebroadcasts it inside the app
 * through LocalBroadcastManager as a boolean extra.
 */
package com.talvotra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalderio.flycommons.LogMessage;
import com.talvotra.api.FlyMessenger;

/*
 * This class will be getting triggered when...
 * Network status is changed.
 * I.e.,
 * Connected
 * Disconnected
 */

public class NetworkStateReceiver extends BroadcastReceiver {

    private static final String TAG = "NetworkStateReceiver";


    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        boolean isInternetConnected = false;
        // A missing active network (null) counts as disconnected, and so does a network that
        // exists but is not connected.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            isInternetConnected = true;
        }
        FlyMessenger.isNetworkDisconnected(!isInternetConnected);

        LogMessage.d(TAG, "isInternetConnected: " + isInternetConnected);

        // The local broadcast carries true when connected. Receivers registered for this action in
        // the same process read the value from the status extra.
        Intent networkStatusIntent = new Intent("com.zalderio.connection.network_change");
        networkStatusIntent.putExtra("com.zalderio.connection.network_status", isInternetConnected);
        LocalBroadcastManager.getInstance(context).sendBroadcast(networkStatusIntent);
    }

}
