/*
 * Draws a full-width bottom bar with an optional total text at the start and an optional button at
 * the end. buttonEnabled sets the button's state: null hides it, true uses primary colours and
 * false uses secondary colours. With neither text nor button, the bar is not drawn at all.
 */
package subscription.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import theme.AppTheme

@Composable
fun SheetBottomAction(
    onClick: () -> Unit,
    totalText: String?,
    buttonLabel: String,
    buttonEnabled: Boolean?,
    modifier: Modifier = Modifier,
) {
    // An empty totalText counts as missing, so totalText = "" with buttonEnabled = null also draws
    // nothing.
    if (totalText.isNullOrEmpty() && buttonEnabled == null) {
        // Nothing to show: no total and no button.
        return
    }
    // background comes before padding in the chain, so the colour also fills the 16 dp and 12 dp
    // padded edges.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.surface.on.defaultColor.lvl1,
                shape = RectangleShape,
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (!totalText.isNullOrEmpty()) {
            Text(
                text = totalText,
                style = AppTheme.typography.body.copy(color = AppTheme.colors.label.primary),
            )
        }
        // The weighted spacer takes all the width left over, so the button sits at the end even
        // when no text is shown.
        Spacer(modifier = Modifier.weight(1f))
        if (buttonEnabled != null) {
            InitiumButton(
                onClick = onClick,
                colors = if (buttonEnabled) {
                    InitiumButtonDefaults.Colors.primary()
                } else {
                    InitiumButtonDefaults.Colors.secondary()
                },
                contentPadding = PaddingValues(
                    start = 37.dp,
                    top = 12.dp,
                    end = 37.dp,
                    bottom = 12.dp,
                ),
            ) {
                Text(text = buttonLabel)
            }
        }
    }
}
