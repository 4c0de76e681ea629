/*
 * Serves one process-wide Koin kept in a static field: get returns it once something assigns
 * koinApplication, and throws IllegalStateException until then.
 */
package app.koin;

import context.KoinProvider;
import koin.Koin;

public final class GlobalKoinContext implements KoinProvider {
    public static Koin koinApplication;
    public static final GlobalKoinContext instance = new GlobalKoinContext();

    @Override
    public final Koin get() {
        Koin koin = koinApplication;
        if (koin != null) {
            return koin;
        }
        throw new IllegalStateException("KoinApplication has not been started");
    }
}
