/*
 * Wraps a Context and answers package queries through its PackageManager: application info,
 * package info, and whether the current Binder caller is an instant app. All three methods read
 * the same held context, and none keeps any other state.
 */
package app.module;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import platform.DeviceCapabilities;

public final class PackageInfoHelper {
    public final Context context;

    public PackageInfoHelper(Context context) {
        this.context = context;
    }

    /**
     * The flags come first and the package name second, the reverse of PackageManager's own order.
     * An unknown package raises NameNotFoundException to the caller.
     */
    public final ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * If the calling UID is this process's own UID, the answer comes from ModuleHelper for the
     * held context. Otherwise the caller's UID is turned into a package name and checked, but only
     * when DeviceCapabilities reports instant app support.
     */
    public final boolean isCallerInstantApp() {
        int callingUid = Binder.getCallingUid();
        int myUid = android.os.Process.myUid();
        Context context = this.context;
        if (callingUid == myUid) {
            return ModuleHelper.isInstantApp(context);
        }
        if (DeviceCapabilities.supportsInstantApps()) {
            String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            // getNameForUid gives null for a UID it cannot resolve, and that case falls through to
            // false.
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }
}
