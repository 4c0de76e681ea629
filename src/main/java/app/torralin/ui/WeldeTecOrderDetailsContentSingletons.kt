/*
 * Holds two composable lambdas in a singleton. One maps a PermissionDialogModel onto a themed
 * snackbar, with title as the message, description as the action label and data as the duration.
 * The other draws the back arrow icon.
 */
package app.torralin.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose.lambdas.InitiumSnackbarData
import app.compose.lambdas.SnackbarWithTheme
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon
import app.popup.PermissionDialogModel
import designsystem.icon.Icon

internal object WeldeTecOrderDetailsContentSingletons {
    val itemContentComposable: @Composable ((PermissionDialogModel) -> Unit) = {
        SnackbarWithTheme(
            InitiumSnackbarData(message = it.title, actionLabel = it.description, duration = it.data)
        )
    }
    val backIconComposable: @Composable (() -> Unit) = {
        Icon(
            contentDescription = "Back",
            painter = ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(currentComposer, 0),
        )
    }
}
