/*
 * Draws the header row of the registration form. The localized data entry title sits beside a
 * forward arrow button, and pressing the button calls onNextClick. The holder takes its strings
 * and callback at construction and renders when it is invoked from composition.
 */
package my.beeline.hub.identification.selfservice.register

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import designsystem.buttons.InitiumIconButton
import my.beeline.hub.designsystem.foundation.InitiumTheme

class WeightedRowContent(
    private val state: UserRegisterComponent.State.Localization,
    private val onNextClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // CenterVertically keeps the button level with the middle of the title, even when the
        // title wraps onto several lines.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title whatever width is left after the button is measured, so a
            // long title cannot push the button out of the row.
            Text(
                text = state.dataEntry,
                modifier = Modifier
                    .weight(1f)
                    .padding(16.dp),
                style = InitiumTheme.typography.h4
            )

            InitiumIconButton(
                onClick = onNextClick,
                content = {
                    Icon(
                        imageVector = Icons.Rounded.ArrowForward,
                        contentDescription = "Arrow forward",
                    )
                })
        }
    }
}
