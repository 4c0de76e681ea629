package app.navigation4

import kz.brivarix.hitter_domain.HitterException

object ErrorHandlers {

    /**
     * Each failure kind maps to one screen; kinds not listed below fall through to the profile
     * screen.
     */
    suspend fun handleHitterException(e: HitterException, emitter: EventEmitter) {
        when (e) {
            is HitterException.NetworkConnection -> {
                emitter.emit(Screen.Home)
            }

            is HitterException.Server -> {
                emitter.emit(Screen.Error())
            }

            is HitterException.CustomError -> {
                emitter.emit(Screen.Loading())
            }

            else -> {
                // Fallback for any other exception
                emitter.emit(Screen.Profile)
            }
        }
    }
}
