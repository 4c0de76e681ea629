/*
 * Holds one shared composable that renders a Snackbar from the given SnackbarData on the theme's
 * negative text colour; its (SnackbarData) -> Unit type fits SnackbarHost's snackbar slot.
 */
package my.beeline.hub.features.ls_router.ui.screens

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal class LSStartScreenSnackbarLambda {
    companion object {
        val `instance`: @Composable (SnackbarData) -> Unit =
                { data -> Snackbar(snackbarData = data, backgroundColor = InitiumTheme.colors.textColors.negative) }
    }
}
