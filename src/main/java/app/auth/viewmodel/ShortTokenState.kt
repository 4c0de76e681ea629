package app.auth.viewmodel

/**
 * State of a short-token request: none yet, the token, or the failure message.
 */
sealed class ShortTokenState {

    object Idle : ShortTokenState()

    data class Complete(val token: String) : ShortTokenState()

    data class OnError(val message: String) : ShortTokenState()
}
