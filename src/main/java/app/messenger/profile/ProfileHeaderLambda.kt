package app.messenger.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.popup.PermissionDialogModel
import snackbar.StandardSnackbar

/**
 * The tail slot is filled only when the description is non-null. Otherwise StandardSnackbar gets
 * null and shows no tail.
 */
@Composable
internal fun ProfileHeaderLambda(
    data: PermissionDialogModel,
) {
    StandardSnackbar(
        modifier = Modifier.padding(8.dp),
        title = data.title,
        tail = data.description?.let { description ->
            {
                ProfileBackButtonLambda(description)
            }
        }
    )
}
