package app.auth3;

import kotlinx.coroutines.sync.Mutex;
import sync.MutexFactory;

/**
 * One process-wide mutex, created once when the class loads.
 */
public final class TokenMutexHolder {
    public static final Mutex mutex = MutexFactory.create();
}
