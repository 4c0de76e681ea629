package app.header.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.popup.PermissionDialogModel
import snackbar.StandardSnackbar

/**
 * Renders a single snackbar message using the translated "error" title and the description carried
 * by the snackbar data.
 */
@Composable
internal fun SimplyErrorContent(
    fragment: SimplyMainFragment,
    params: PermissionDialogModel,
) {
    StandardSnackbar(
        modifier = Modifier.padding(8.dp),
        title = fragment.translator.translate("error"),
        description = params.description,
    )
}
