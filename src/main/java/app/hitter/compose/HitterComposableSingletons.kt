/*
 * Composable lambdas kept in one object and reused: a padded snackbar that shows a permission
 * dialog model's title, and a back-arrow icon.
 */
package app.hitter.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import designsystem.icon.Icon
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon
import app.popup.PermissionDialogModel
import my.beeline.hub.designsystem.component.toasts.standard.InitiumStandardSnackbar

object HitterComposableSingletons {
    /**
     * Used as the snackbar layout by HitterBodyLambda2. Only the model's title is shown, inside 8
     * dp of padding.
     */
    val lambda1: @Composable (PermissionDialogModel) -> Unit =  {
         InitiumStandardSnackbar(
             modifier = Modifier.padding(8.dp),
             title = it.title
         )
    }
    /**
     * "Back" is the description given to accessibility services.
     */
    val lambda2: @Composable () -> Unit =  {
        Icon(
            painter = ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(currentComposer, 0),
            contentDescription = "Back"
        )
    }
}
