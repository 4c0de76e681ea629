/*
 * Error snackbar body: a padded standard snackbar titled with the fragment translator's text for
 * the "error" key and showing the model's description.
 */
package app.header.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.popup.PermissionDialogModel
import my.beeline.hub.designsystem.component.toasts.standard.InitiumStandardSnackbar

@Composable
internal fun SimplyErrorContent(
    fragment: SimplyMainFragment,
    params: PermissionDialogModel,
) {
    InitiumStandardSnackbar(
        modifier = Modifier.padding(8.dp),
        title = fragment.translator.translate("error"),
        text = params.description,
    )
}
