/*
 * Emits two text buttons, the first then the second, each wired to its own title and click
 * handler; the caller's layout decides how they are arranged.
 */
package app.roaming.connected

import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardTextButton

@Composable
internal fun DisconnectAlertButtons(
    firstTitle: String,
    firstOnClick: () -> Unit,
    secondTitle: String,
    secondOnClick: () -> Unit
) {
    InitiumStandardTextButton(
        text = firstTitle,
        onClick = firstOnClick,
    )
    InitiumStandardTextButton(
        text = secondTitle,
        onClick = secondOnClick,
    )
}
