/*
 * Gives each file name one ReentrantLock, shared by all handles with that name and created under a
 * monitor. A handle can also get a FileChannelLock on the name's ".lck" file, but the file lock is
 * not acquired here.
 */
package app.sync

import java.util.concurrent.locks.ReentrantLock

class FileLockHandle(
    filename: String,
    isLockFileUsed: Boolean,
) {
    val lock: ReentrantLock
    val fileLock: FileChannelLock?

    init {
        synchronized(monitor) {
            lock =
                locksByName.getOrPut(filename) { ReentrantLock() }
        }

        fileLock = if (isLockFileUsed) FileChannelLock(filename) else null
    }

    companion object {
        val monitor = LockMonitor()
        val locksByName = mutableMapOf<String, ReentrantLock>()
    }

    class LockMonitor
}
