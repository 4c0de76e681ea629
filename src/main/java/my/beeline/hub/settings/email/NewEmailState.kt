package my.beeline.hub.settings.email

/**
 * What saving a new e-mail address has come to, as AddEmailFragment shows it: nothing yet, saved
 * (a toast, then the screen closes) or failed (a toast).
 */
sealed class NewEmailState {
    object Idle : NewEmailState()
    object Success : NewEmailState()
    object Error : NewEmailState()
}
