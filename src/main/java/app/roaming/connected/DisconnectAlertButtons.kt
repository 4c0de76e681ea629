package app.roaming.connected

import androidx.compose.runtime.Composable
import app.ui.composable.InitiumStandardTextButton

@Composable
internal fun DisconnectAlertButtons(
    firstTitle: String,
    firstOnClick: () -> Unit,
    secondTitle: String,
    secondOnClick: () -> Unit
) {
    InitiumStandardTextButton(
        title = firstTitle,
        onClick = firstOnClick,
    )
    // The two buttons are emitted in call order, so the first title and handler always come before
    // the second.
    InitiumStandardTextButton(
        title = secondTitle,
        onClick = secondOnClick,
    )
}
