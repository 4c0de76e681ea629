/*
 * Platform wrappers: a high-importance notification channel under a fixed availability ID,
 * receiver registration with caller flags, resetting a Paint's font variation settings and marking
 * a compose view important for autofill.
 */
package app.lambda;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Paint;

import android.view.View;
import androidx.compose.ui.platform.AndroidComposeView;

public final class ChannelReceiverViewHelper {
    public static NotificationChannel createAvailabilityChannel(String name) {
        // It uses the same channel ID that
        // NotificationChannelLookup reads.
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * The flags go to the platform unchanged, so the caller chooses export behaviour.
     */
    public static void registerReceiverWithFlags(Context context, android.content.BroadcastReceiver receiver, IntentFilter intentFilter, int flags) {
        context.registerReceiver(receiver, intentFilter, flags);
    }

    /**
     * Passing null clears any variation settings set earlier.
     */
    public static void clearFontVariations(Paint paint) {
        paint.setFontVariationSettings(null);
    }

    /**
     * Makes the view's content a candidate for autofill by the system.
     */
    public static void enableAutofillImportant(AndroidComposeView androidComposeView) {
                androidComposeView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
