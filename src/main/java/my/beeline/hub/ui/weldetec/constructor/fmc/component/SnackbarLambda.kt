/*
 * Renders a material Snackbar with the theme's medium shape, exposed through a companion lambda
 * that fits a SnackbarHost's snackbar parameter.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc.component

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

import my.beeline.hub.designsystem.foundation.InitiumTheme

// Snackbar drawn with the theme's medium shape.
class SnackbarLambda {
    @Composable
    operator fun invoke(data: SnackbarData) {
        Snackbar(data, shape = InitiumTheme.shapes.medium)
    }

    companion object {
        /**
         * Each invocation builds a fresh SnackbarLambda and passes the host's data straight
         * through.
         */
        val instance: @Composable (SnackbarData) -> Unit = { data -> SnackbarLambda()(data) }
    }
}
