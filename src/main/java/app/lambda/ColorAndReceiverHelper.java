/*
 * Wrappers for the sRGB color space, a permission-guarded receiver registration and setting a
 * Paint's font variation settings.
 */
package app.lambda;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.ColorSpace;
import android.graphics.Paint;

public final class ColorAndReceiverHelper {
    public static ColorSpace getSrgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    /**
     * Only senders holding the named billing permission can deliver to this receiver; the null
     * scheduler runs onReceive on the main thread.
     */
    public static void registerBillingReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flags) {
        context.registerReceiver(broadcastReceiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }

    public static void setFontVariations(Paint paint, String settings) {
        paint.setFontVariationSettings(settings);
    }
}
