/*
 * Bridges ConnectivityManager callbacks to a NetworkStateListener, reporting a network as
 * available or lost through the static dispatchNetworkState helper.
 */
package app.network5;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    public final NetworkStateListener listener;

    public NetworkCallbackAdapter(NetworkStateListener webRtcNetworkMonitor) {
        super();
        this.listener = webRtcNetworkMonitor;
    }

    @Override
    public final void onAvailable(Network network) {
        // true marks availability; onLost below passes false for the same kind of call.
        NetworkStateListener.dispatchNetworkState(this.listener, network, true);
    }

    @Override
    public final void onLost(Network network) {
        NetworkStateListener.dispatchNetworkState(this.listener, network, false);
    }
}
