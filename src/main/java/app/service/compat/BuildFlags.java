/*
 * Holds FLAG_MUTABLE on API level S and above and 0 below it, so callers can OR it into
 * PendingIntent flags on any release.
 */
package app.service.compat;

import android.app.PendingIntent;
import android.os.Build;

public final class BuildFlags {
    public static final int pendingIntentMutableFlag;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntentMutableFlag = PendingIntent.FLAG_MUTABLE;
        } else {
            pendingIntentMutableFlag = 0;
        }
    }
}
