package app.ui.listener

/**
 * What the restore-password screen shows: the form with the phone entered so far ([Content]), or
 * the input step reset to a given phone ([Input]); both start from "".
 */
sealed interface RestorePasswordState {
    data class Content(val phone: String) : RestorePasswordState
    data class Input(val phone: String) : RestorePasswordState
}
