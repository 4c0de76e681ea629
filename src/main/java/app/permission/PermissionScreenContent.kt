/*
 * Draws the bottom button row of a permission screen and passes each click to a lambda supplied by
 * the caller. It holds no state of its own; every composition reads the current labels from the
 * translator and wires both buttons again.
 */
package app.permission

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import localization.Translator

/**
 * Two equal-width buttons: a secondary close button on the left and the confirming button on the
 * right.
 */
class PermissionScreenContent(
    private val stringResolver: Translator,
    private val messageKey: String,
    private val onCloseClick: () -> Unit,
    private val successKey: String,
    private val onSuccessClick: () -> Unit,
) {

    /**
     * Each label is resolved through the translator at composition, so the keys must exist in its
     * resources.
     */
    @Composable
    operator fun invoke() {
        // IntrinsicSize.Max together with fillMaxHeight on both buttons keeps them the same
        // height: if one label wraps to two lines, the other button stretches to match it.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .padding(vertical = 16.dp, horizontal = 16.dp),
        ) {
            // Both buttons use weight(1f), so they share the width left after the 16 dp gap
            // equally. A click only calls onCloseClick; this class dismisses nothing itself.
            InitiumStandardButton(
                text = stringResolver.translate(messageKey),
                onClick = onCloseClick,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .testTag("closeButton"),
                colors = InitiumButtonDefaults.Colors.secondary(),
            )
            // No colors argument is passed, so this button takes the parameter's default and
            // stands apart from the secondary close button.
            InitiumStandardButton(
                text = stringResolver.translate(successKey),
                onClick = onSuccessClick,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .testTag("successButton"),
            )
        }
    }
}
