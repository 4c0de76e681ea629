/*
 * Opens the system resolution screen that an eSIM operation asked for, passing the callback intent
 * that receives the outcome.
 */
package app.intents;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.telephony.euicc.EuiccManager;

public final class EsimResolutionLauncher {
    public static void startResolutionActivity(
            EuiccManager manager,
            Activity activity,
            Intent resolutionIntent,
            PendingIntent callbackIntent) {
        // startResolutionActivity declares the checked IntentSender.SendIntentException; routing
        // every throwable through sneakyThrow lets it propagate unchanged without a throws clause.
        try {
            manager.startResolutionActivity(activity, 0, resolutionIntent, callbackIntent);
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw is never reached.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
