/*
 * Holds a shared content lambda that passes any dialog model to SnackbarWithTheme as its snackbar
 * data.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composable
import app.popup.PermissionDialogModel

internal object SnackbarComposables {

    val snackbarContent: @Composable (PermissionDialogModel) -> Unit = {
        SnackbarWithTheme(
            snackbarData = it,
        )
    }
}
