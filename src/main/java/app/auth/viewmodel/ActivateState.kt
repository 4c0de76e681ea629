package app.auth.viewmodel

/**
 * State of the account activation that follows the temporary tokens.
 */
sealed class ActivateState {

    object Loading : ActivateState()
}
