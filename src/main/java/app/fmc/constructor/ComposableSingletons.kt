/*
 * Keeps one shared composable lambda that turns a permission dialog model into a snackbar.
 */
package app.fmc.constructor

import androidx.compose.runtime.Composable
import app.compose.lambdas.InitiumSnackbarData
import app.compose.lambdas.SnackbarWithTheme
import app.popup.PermissionDialogModel
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * As an object, its lambda is created once and reused; title, description and data are passed to
 * the snackbar with the theme's medium shape.
 */
internal object ComposableSingletons {
    // Snackbar content drawn with the theme's shape
    val snackbar: @Composable (PermissionDialogModel) -> Unit = { data ->
        SnackbarWithTheme(
            InitiumSnackbarData(data.title, data.description, data.data),
            shape = InitiumTheme.shapes.medium
        )
    }
}
