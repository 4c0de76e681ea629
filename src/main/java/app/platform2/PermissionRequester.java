/*
 * Requests runtime permissions with request code 16, which the activity's result callback
 * receives.
 */
package app.platform2;

import android.app.Activity;

public final class PermissionRequester {
    public static final void requestPermissions(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 16);
    }
}
