package app.fmc.constructor

import androidx.compose.runtime.Composable
import app.compose.lambdas.SnackbarData
import app.compose.lambdas.SnackbarWithTheme
import messages.SnackbarMessage
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Shared composable lambdas, built once instead of on each recomposition.
 */
internal object ComposableSingletons {
    // Snackbar content drawn with the theme's shape
    val snackbar: @Composable (SnackbarMessage) -> Unit = { data ->
        SnackbarWithTheme(
            SnackbarData(data.title, data.description, data.action),
            shape = InitiumTheme.shapes.medium
        )
    }
}
