package app.main.navigation;

/**
 * The permission result arrives as an array of permission entries.
 */
public interface PermissionRequester {
    void onPermissionsResult(gf.k_2[] permissions);

    void requestPermission();
}
