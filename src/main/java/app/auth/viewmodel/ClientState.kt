package app.auth.viewmodel

/**
 * State of the client check: running, resolved, or failed with the server's message and code.
 */
sealed class ClientState {

    object Checking : ClientState()

    object Resolved : ClientState()

    data class OnError(val message: String, val statusCode: Int?) : ClientState()
}
