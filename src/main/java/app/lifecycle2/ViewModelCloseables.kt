/*
 * Holds AutoCloseable resources under string keys or in an insertion-ordered set, with one lock
 * guarding both. Constructors can register a coroutine scope under JOB_KEY and extra closeables.
 * While isClosed is true, a newly added resource is closed at once and not stored.
 */
package app.lifecycle2

import app.callbacks5.CompositeCallback
import kotlinx.coroutines.CoroutineScope
import sync.SyncObject
import java.util.LinkedHashMap
import java.util.LinkedHashSet

internal class ViewModelCloseables {
    /**
     * Volatile so the unlocked isClosed checks see a value written by another thread.
     */
    @Volatile
    private var isClosed: Boolean = false
    private val lock = SyncObject(12)
    private val keyedCloseables = LinkedHashMap<String, AutoCloseable>()
    private val closeableSet = LinkedHashSet<AutoCloseable>()

    constructor()

    constructor(scope: CoroutineScope) {
        putCloseable(
            JOB_KEY,
            CloseableCoroutineScope(scope.coroutineContext)
        )
    }

    /**
     * The vararg closeables go into the set without the lock, since no other thread can reach the
     * object during construction.
     */
    constructor(vararg closeables: AutoCloseable) {
        closeableSet.addAll(closeables)
    }

    constructor(scope: CoroutineScope, vararg closeables: AutoCloseable) {
        putCloseable(
            JOB_KEY,
            CloseableCoroutineScope(scope.coroutineContext)
        )
        closeableSet.addAll(closeables)
    }

    /**
     * Replacing a key closes the resource it held before, and that close runs outside the lock.
     */
    internal fun putCloseable(key: String, closeable: AutoCloseable) {
        if (isClosed) {
            closeQuietly(closeable)
            return
        }

        var oldCloseable: AutoCloseable?
        synchronized(lock) {
            oldCloseable = keyedCloseables.put(key, closeable)
        }
        closeQuietly(oldCloseable)
    }

    fun addCloseable(closeable: AutoCloseable) {
        if (isClosed) {
            closeQuietly(closeable)
            return
        }

        synchronized(lock) {
            closeableSet.add(closeable)
        }
    }

    /**
     * A null is ignored; any Exception from closing is rethrown wrapped in RuntimeException, so
     * putCloseable can throw after the new value is already stored.
     */
    private fun closeQuietly(closeable: AutoCloseable?) {
        if (closeable != null) {
            try {
                CompositeCallback.closeResource(closeable)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }

    companion object {
        /**
         * Putting a new scope under this key replaces and closes the previous scope.
         */
        private const val JOB_KEY = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY"
    }
}
