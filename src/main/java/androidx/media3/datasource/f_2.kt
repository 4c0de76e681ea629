/*
 * Wraps another DataSource so that each open first resolves the requested spec's link through the
 * helper's LinkResolver, then opens the wrapped source with a spec that copies every field except
 * the uri, which becomes the resolved link. Reads, transfer listeners, uri and response headers go
 * straight to the wrapped source, and the nested factory builds one wrapper around each source it
 * creates. A successful resolution clears the resolver's network watch. A failed one reports to
 * the analytics listeners, may show a throttled snackbar and rethrows. Flag c records that the
 * wrapped open was reached, so close only closes the wrapped source after that.
 */
package androidx.media3.datasource

import android.net.Uri
import analytics5.HitterAnalytics
import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kz.brivarix.player.impl.error.snackbar.GettingMP3LinkException
import linkresolver.LinkResolver
import media.SourceSpec
import media.TransferEventListener
import provider.HelperService

class f_2(
    @JvmField val a: DataSource,
    @JvmField val b: HelperService
) : DataSource {

    /**
     * Set just before the wrapped open is called and cleared by close, so a failed resolution
     * never closes the wrapped source and a second close does nothing.
     */
    @JvmField
    var c = false

    @Throws(IOException::class)
    override fun open(dataSpec: SourceSpec): Long {
        val resolver = b.value as LinkResolver
        val newDataSpec = try {
            // runBlocking holds the calling thread until the suspending fetch returns the link
            // string, which is then parsed into the new uri.
            val uri = Uri.parse(runBlocking(EmptyCoroutineContext) { resolver.fetchLink(dataSpec) })
            val result = SourceSpec(
                uri,
                dataSpec.offset,
                dataSpec.httpMethod,
                dataSpec.body,
                dataSpec.headers,
                dataSpec.position,
                dataSpec.length,
                dataSpec.key,
                dataSpec.flags
            )
            // On success the remembered network state is cleared and any watcher started by an
            // earlier failure is cancelled.
            val networkState = resolver.networkState
            networkState.lastState = null
            networkState.job?.cancel(null)
            result
        } catch (e: Exception) {
            // Interrupts are rethrown at once, skipping the reporting and snackbar below.
            if (e is InterruptedException) throw e
            if (e is IOException) {
                // Keep watching the network so the failed link can be retried
                val networkState = resolver.networkState
                networkState.lastState = networkState.currentState()
                networkState.job?.cancel(null)
                networkState.job = networkState.scope.launch { networkState.collectNetworkChanges() }
            }
            val error = GettingMP3LinkException(e)
            for (listener in HitterAnalytics.listeners) {
                listener.onError(error)
            }
            // Show the error at most once per 10 seconds for the same uri
            val store = resolver.storeState
            val uri = dataSpec.uri
            // A different uri resets the timestamp to zero, so the first failure for a new uri is
            // always shown. For example, failures on one uri at 0 s and 4 s show one snackbar, and
            // a third failure at 11 s shows another because 11000 - 0 >= 10000.
            if (store.lastUri != uri.toString()) {
                store.lastShownAt = 0L
            }
            store.lastUri = uri.toString()
            if (System.currentTimeMillis() - store.lastShownAt >= 10000L) {
                store.lastShownAt = System.currentTimeMillis()
                store.scope.launch { store.showSnackbar(e) }
            }
            // The caller receives the original exception, not the GettingMP3LinkException sent to
            // the listeners.
            throw e
        }
        c = true
        return a.open(newDataSpec)
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int =
        a.read(buffer, offset, readLength)

    override fun addTransferListener(transferListener: TransferEventListener) {
        a.addTransferListener(transferListener)
    }

    override fun getUri(): Uri? = a.uri

    override fun getResponseHeaders(): Map<String, List<String>> = a.responseHeaders

    @Throws(IOException::class)
    override fun close() {
        if (c) {
            c = false
            a.close()
        }
    }

    class a_2(
        @JvmField val a: DataSource.Factory,
        @JvmField val b: HelperService
    ) : DataSource.Factory {

        override fun createDataSource(): f_2 {
            return f_2(a.createDataSource(), b)
        }
    }
}
