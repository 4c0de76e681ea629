/*
 * Adapts Material's SnackbarData to the design system's standard snackbar. It shows the message
 * with an 8 dp outer inset, and shows the action label only when one is present.
 */
package my.beeline.hub.feature.messenger.ui.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.toasts.standard.InitiumStandardSnackbar

val ProfileSnackbarLambda: @Composable (SnackbarData) -> Unit = { data ->
    InitiumStandardSnackbar(
        modifier = Modifier.padding(8.dp),
        text = data.message,
        // The action slot is only shown when the snackbar carries an action label
        action = data.actionLabel?.let { label ->
            {
                // Only the label text is drawn; this slot adds no click handling of its own.
                Text(
                    text = label,
                )
            }
        },
    )
}
