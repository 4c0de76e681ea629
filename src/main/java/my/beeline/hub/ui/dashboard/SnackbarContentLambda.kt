/*
 * Draws a Compose snackbar from SnackbarData with the design system's standard snackbar, padded by
 * 8 dp, with the data's message as its text.
 */
package my.beeline.hub.ui.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import my.beeline.hub.designsystem.component.toasts.standard.InitiumStandardSnackbar

val SnackbarContentLambda: @Composable (SnackbarData) -> Unit = { data ->
    InitiumStandardSnackbar(
        modifier = Modifier.padding(8.dp),
        text = data.message,
        action = data.actionLabel?.let {
            {
                Text(text = it)
            }
        }
    )
}
