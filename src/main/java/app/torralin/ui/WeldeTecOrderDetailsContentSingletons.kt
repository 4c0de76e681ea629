package app.torralin.ui

import androidx.compose.runtime.Composable
import app.compose.lambdas.SnackbarData
import app.compose.lambdas.SnackbarWithTheme
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon
import app.popup.PermissionDialogModel
import designsystem.icon.Icon

/**
 * Lambdas are held in an object so the same instances are reused across recompositions.
 */
internal object WeldeTecOrderDetailsContentSingletons {
    /**
     * Maps a dialog model's title, description and action onto a themed snackbar.
     */
    val itemContentComposable: @Composable ((PermissionDialogModel) -> Unit) = {
        SnackbarWithTheme(
            SnackbarData(title = it.title, description = it.description, action = it.action)
        )
    }
    val backIconComposable: @Composable (() -> Unit) = {
        Icon(
            contentDescription = "Back",
            key = ArrowDefaultLeftOutlinedIcon.ArrowDefaultLeftOutlined,
        )
    }
}
