/*
 * Converts the held exception into a HitterException and routes it through ErrorHandlers using the
 * store's emitter. It must run inside a coroutine.
 */
package app.state

import app.navigation4.ErrorHandlers
import kz.brivarix.hitter_domain.toHitterException

class ShowSnackbarCoroutine(val exception: Exception, val context: StoreState) {

    suspend fun invokeSuspend() {
        val hitterEx = exception.toHitterException()
        val emitter = context.emitter
        ErrorHandlers.handleHitterException(hitterEx, emitter)
    }
}
