package app.dashboard4

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.popup.PermissionDialogModel
import snackbar.StandardSnackbar

internal object DashboardScreenComposables {

    /**
     * The description becomes card content only when present; a null description leaves the
     * snackbar with just a title.
     */
    val snackbar: @Composable (PermissionDialogModel) -> Unit = { data ->
        StandardSnackbar(
            Modifier.padding(8.dp),
            title = data.title,
            content = data.description
                ?.let { description -> { CardContentLambda(description) } }
        )
    }
}
