package app.auth.viewmodel

/**
 * State of the auth screen's main flow: idle, loading, at a workflow stage, sent to registration,
 * or failed with the server's message and code and the code of the call that failed.
 */
sealed class AuthUiState {

    object Idle : AuthUiState()

    data class Loading(val isLoading: Boolean) : AuthUiState()

    data class OnStage(val stage: String) : AuthUiState()

    object Registration : AuthUiState()

    data class OnError(val message: String, val statusCode: Int?, val errorCode: Int) : AuthUiState()
}
