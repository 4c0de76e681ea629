/*
 * Keeps two composable lambdas as object properties, so every access returns the same lambda
 * instance instead of a new one.
 */
package obbefen.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose.lambdas.SnackbarWithTheme
import designsystem.icon.Icon
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon
import app.popup.PermissionDialogModel

internal object ObbeFenContentSingletons {
    val orderItemLambda: @Composable (PermissionDialogModel) -> Unit = { model ->
        SnackbarWithTheme(
            snackbarData = model
        )
    }

    /**
     * Passes currentComposer straight to the icon painter getter, so this lambda must only be
     * invoked from composable code.
     */
    val backButtonLambda: @Composable () -> Unit = {
        Icon(
            contentDescription = "Back",
            painter = ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(currentComposer, 0)
        )
    }
}
