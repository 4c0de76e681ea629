/*
 * Starts an eSIM subscription download through EuiccManager; the outcome is reported through the
 * given PendingIntent.
 */
package app.intents;

import android.app.PendingIntent;
import android.telephony.euicc.DownloadableSubscription;
import android.telephony.euicc.EuiccManager;

public final class EsimDownloader {
    public static void downloadSubscription(
            EuiccManager manager,
            DownloadableSubscription subscription,
            PendingIntent intent) {
        // true asks the system to switch to the new subscription once it is downloaded.
        manager.downloadSubscription(subscription, true, intent);
    }
}
