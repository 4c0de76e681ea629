/*
 * A c_2 subclass whose D and u each build a new object through k_2.f, giving it an id taken from
 * the k_2.e counter while holding the k_2.c lock. Its c method calls o under that same lock, and w
 * always throws an IllegalStateException.
 */
package O0

import Kf.E_2

class b_2(
    snapshotId: Long,
    idSet: j,
    readObserver: ((Any) -> Unit)?,
    writeObserver: ((Any) -> Unit)?
) : c_2(snapshotId, idSet, readObserver, writeObserver) {

    override fun D(
        readObserver: ((Any) -> Unit)?,
        writeObserver: ((Any) -> Unit)?
    ): c_2 {
        return k_2.f(E_2 { ids: j ->
            val id = synchronized(k_2.c) {
                // This is a post-increment, so the new object receives the counter's value from
                // before the increment.
                k_2.e++
            }
            c_2(id, ids, readObserver, writeObserver)
        }) as c_2
    }

    override fun c() {
        synchronized(k_2.c) {
            o()
        }
    }

    override fun k() {
        // does not return
        io.sentry.config.b_2.h()
    }

    override fun l() {
        // does not return
        io.sentry.config.b_2.h()
    }

    override fun m() {
        k_2.a()
    }

    override fun u(readObserver: ((Any) -> Unit)?): g_2 {
        return k_2.f(E_2 { ids: j ->
            val id = synchronized(k_2.c) {
                k_2.e++
            }
            f_2(id, ids, readObserver)
        }) as f_2
    }

    override fun w(): h_2 {
        throw IllegalStateException(
            "Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot"
        )
    }
}
