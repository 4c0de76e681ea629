package obbefen.ui

import snackbar.SnackbarController

/**
 * Shows the message with a null second argument to show.
 */
internal suspend fun WeldeTecOrderIdEffect(snackbarController: SnackbarController, message: String) {
    snackbarController.show(message, null)
}
