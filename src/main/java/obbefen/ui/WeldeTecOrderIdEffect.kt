package obbefen.ui

import app.compose.lambdas.BottomSheetSlot as SnackbarController

/**
 * Shows message through the snackbar controller, passing null as the second argument.
 */
internal suspend fun WeldeTecOrderIdEffect(snackbarController: SnackbarController, message: String) {
    snackbarController.showSnackbar(message, null)
}
