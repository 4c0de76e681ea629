/*
 * Polls the device's network byte counters once a second on a dedicated background thread. The
 * constructor starts a HandlerThread and sends message 1 to a handler on its looper. Each handled
 * message reads transmit and receive totals, mobile-only in MOBILE mode and across all interfaces
 * otherwise, then reposts itself one second later, so polling continues while the looper runs.
 */
package app.image;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public final class TrafficMonitor {
    public final TrafficMonitor.NetworkType mode;

    public TrafficMonitor(TrafficMonitor.NetworkType mode) {
        this.mode = mode;
        HandlerThread thread = new HandlerThread("parseThread");
        thread.start();
        new TrafficHandler(thread.getLooper()).sendEmptyMessage(1);
    }

    public static enum NetworkType {
        MOBILE,
        ALL;
    }

    public final class TrafficHandler extends Handler {
        public TrafficHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only message 1 is expected; any other code throws on the handler thread.
            if (msg.what != 1) {
                throw new IllegalArgumentException("Unknown what=" + msg.what);
            }

            TrafficMonitor monitor = TrafficMonitor.this;
            if (monitor.mode == TrafficMonitor.NetworkType.MOBILE) {
                TrafficStats.getMobileTxBytes();
            } else {
                TrafficStats.getTotalTxBytes();
            }

            if (monitor.mode == TrafficMonitor.NetworkType.MOBILE) {
                TrafficStats.getMobileRxBytes();
            } else {
                TrafficStats.getTotalRxBytes();
            }

            // The monitor instance is the lock, so other code synchronizing on it is ordered with
            // this read.
            synchronized (monitor) {
                SystemClock.elapsedRealtime();
            }

            // Poll again after one second
            sendEmptyMessageDelayed(1, 1000L);
        }
    }
}
