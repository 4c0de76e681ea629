/*
 * Provides one process-wide coroutine Mutex, created unlocked, for token work.
 */
package app.auth3;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class TokenMutexHolder {
    public static final Mutex mutex = MutexKt.Mutex(false);
}
