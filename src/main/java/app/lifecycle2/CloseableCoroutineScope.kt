/*
 * Coroutine scope that is also AutoCloseable, so closing it cancels the job in its context and
 * ViewModelCloseables can store it.
 */
package app.lifecycle2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) :
    AutoCloseable, CoroutineScope {
    override fun close() {
        coroutineContext.cancel()
    }
}
