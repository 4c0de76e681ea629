/*
 * Lays out two text buttons inside a Row, taking their labels from a dialog State and their clicks
 * from two lambdas.
 */
package deeplink.logoutalert.ui

import androidx.compose.runtime.Composable
import app.dialog.State
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardTextButton
import androidx.compose.foundation.layout.RowScope
import compose.composeString

class LogoutAlertButtonsRow(
    val labels: State,
    val primaryAction: () -> Unit,
    val secondaryAction: () -> Unit,
) {
    // Content of the alert's button row: one button per action.
    @Composable
    operator fun RowScope.invoke() {
        // The first button shows the negative label but runs primaryAction, and the second shows
        // the positive label and runs secondaryAction.
        InitiumStandardTextButton(
            text = labels.negativeButtonText.composeString(),
            onClick = primaryAction,
        )

        InitiumStandardTextButton(
            text = labels.positiveButtonText.composeString(),
            onClick = secondaryAction,
        )
    }
}
