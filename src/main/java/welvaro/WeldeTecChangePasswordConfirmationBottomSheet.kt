/*
 * Shows a text above two equal-width buttons. The first button calls onDismissClick and uses
 * secondary colors; the second calls onConfirmClick and uses the default colors. The composable
 * holds no state, so the caller decides what each callback does, including closing the sheet.
 */
package welvaro

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.designsystem.text.Text
import theme.AppTheme

@Composable
fun WeldeTecChangePasswordConfirmationBottomSheet(
    modifier: Modifier = Modifier,
    text: String?,
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit
) {
    Column(modifier) {
        // A null text renders as an empty string, so the padding and layout stay the same.
        Text(
            text = text ?: "",
            modifier = Modifier.padding(16.dp),
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.subtitle
        )
        Row(Modifier.padding(16.dp).fillMaxWidth()) {
            // Both buttons take weight 1f, and the first one's 8dp end padding sits inside its own
            // slot, which makes the gap between them.
            InitiumStandardButton(
                text = stringResource(2132017338),
                onClick = onDismissClick,
                modifier = Modifier.weight(1f).padding(end = 8.dp),
                colors = InitiumButtonDefaults.Colors.secondary()
            )
            InitiumStandardButton(
                text = stringResource(2132017352),
                onClick = onConfirmClick,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
