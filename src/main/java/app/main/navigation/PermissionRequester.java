/*
 * Starts a permission request and receives the results as string pairs.
 */
package app.main.navigation;

import kotlin.Pair;

public interface PermissionRequester {
    void onPermissionsResult(Pair<String, String>[] permissions);

    void requestPermission();
}
