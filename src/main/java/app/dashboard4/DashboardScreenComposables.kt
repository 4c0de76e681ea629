package app.dashboard4

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.popup.PermissionDialogModel
import my.beeline.hub.designsystem.component.toasts.standard.InitiumStandardSnackbar

internal object DashboardScreenComposables {

    /**
     * The description becomes the snackbar's text only when present; a null description leaves
     * the snackbar with just a title.
     */
    val snackbar: @Composable (PermissionDialogModel) -> Unit = { data ->
        InitiumStandardSnackbar(
            Modifier.padding(8.dp),
            title = data.title,
            text = data.description
        )
    }
}
