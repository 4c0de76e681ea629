/*
 * Maps each HitterException case to a screen emitted on the emitter's events. NetworkConnection
 * goes to Home, Server to a new Error, CustomError to a new Loading, and anything else to
 * Profile2. The function suspends, so callers need a coroutine.
 */
package app.navigation4

import kz.brivarix.hitter_domain.HitterException

object ErrorHandlers {

    suspend fun handleHitterException(e: HitterException, emitter: EventEmitter) {
        when (e) {
            is HitterException.NetworkConnection -> {
                emitter.events.emit(Screen.Home.instance)
            }

            is HitterException.Server -> {
                emitter.events.emit(Screen.Error())
            }

            is HitterException.CustomError -> {
                emitter.events.emit(Screen.Loading())
            }

            else -> {
                // Fallback for any other exception
                emitter.events.emit(Screen.Profile2.instance)
            }
        }
    }
}
