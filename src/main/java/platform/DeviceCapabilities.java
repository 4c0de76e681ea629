package platform;

import android.os.Build;

/**
 * What the running platform offers. Its callers (`app.module.PackageInfoHelper`,
 * `app.module.ModuleHelper`) ask the package manager for a package's instant-app status only when
 * this says the platform answers it directly: `PackageManager.isInstantApp` exists from API 26.
 */
public final class DeviceCapabilities {
    private DeviceCapabilities() {
    }

    public static boolean supportsInstantApps() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
