/*
 * Shows a standard snackbar with 8 dp padding; its title comes from the dialog model, and its
 * action, if any, renders the description through ProfileBackButtonLambda.
 */
package app.messenger.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.popup.PermissionDialogModel
import androidx.compose.runtime.currentComposer
import my.beeline.hub.designsystem.component.toasts.standard.InitiumStandardSnackbar

@Composable
internal fun ProfileHeaderLambda(
    data: PermissionDialogModel,
) {
    // When description is null the action is null, so the snackbar has no action.
    InitiumStandardSnackbar(
        modifier = Modifier.padding(8.dp),
        title = data.title,
        action = data.description?.let { description ->
            {
                ProfileBackButtonLambda(description).invoke(currentComposer, 0)
            }
        }
    )
}
