/*
 * Static slots that each hold at most one pending WebView request: a PermissionRequest in a
 * holder, or a geolocation origin with its callback. Assigning a new request overwrites the
 * earlier one, and each slot starts out null.
 */
package webview2;

import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;

public final class PendingRequests {
    public static PermissionRequestHolder pendingPermissionRequest = null;
    public static GeolocationRequest pendingGeolocation = null;

    public static final class PermissionRequestHolder {
        public final PermissionRequest request;

        public PermissionRequestHolder(PermissionRequest request) {
            this.request = request;
        }
    }

    public static final class GeolocationRequest {
        public final GeolocationPermissions.Callback callback;
        public final String origin;

        public GeolocationRequest(String origin, GeolocationPermissions.Callback callback) {
            this.callback = callback;
            this.origin = origin;
        }
    }
}
