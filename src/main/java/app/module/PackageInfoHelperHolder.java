/*
 * Lazily builds one shared PackageInfoHelper. Creation is guarded by the monitor of the holder's
 * singleton, so concurrent first calls all receive the same helper.
 */
package app.module;

import android.content.Context;

public final class PackageInfoHelperHolder {

    public static final PackageInfoHelperHolder INSTANCE = new PackageInfoHelperHolder();

    public PackageInfoHelper helper = null;

    public static PackageInfoHelper getInstance(Context context) {

        PackageInfoHelperHolder INSTANCE = PackageInfoHelperHolder.INSTANCE;
        synchronized (INSTANCE) {

            // Once a helper exists, later calls ignore the Context they pass in.
            if (INSTANCE.helper == null) {
                // The application context is kept when it is available, and the given context is
                // kept only when getApplicationContext returns null.
                context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                INSTANCE.helper = new PackageInfoHelper(context);
            }
            return INSTANCE.helper;
        }
    }
}
