/*
 * Lays out the attach footer as a 40 dp row on the surface colour, with a single-line label on the
 * left and a switch on the right pushed apart by SpaceBetween. The footer keeps no state of its
 * own. The switch position comes straight from cardIsAttached, and each toggle is handed to
 * onCardAttachStateChanged, so the caller must update its state for the new position to show.
 */
package balance.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.controls.InitiumSwitch
import app.designsystem.text.InitiumText
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 *  Footer which contains label and attach/detach switch for [BalanceCard] component
 */
@Composable
internal fun BalanceFooter(
    cardIsAttached: Boolean,
    label: String,
    onCardAttachStateChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row (
        modifier = modifier
            .fillMaxWidth(1f)
            .height(height = 40.dp)
            .background(InitiumTheme.colors.surface.lvl1.background.color, RectangleShape)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // maxLines = 1 keeps a long label from growing past the fixed 40 dp row height.
        InitiumText(
            text = label,
            style = InitiumTheme.colors.textColors.secondary,
            maxLines = 1,
            typography = InitiumTheme.typography.label200,
        )
        // The caller's modifier is applied here as well as on the Row, so any size or padding it
        // carries affects the switch too.
        InitiumSwitch(
            modifier = Modifier
                .then(modifier)
                .height(24.dp),
            checked = cardIsAttached,
            onCheckedChange = onCardAttachStateChanged
        )
    }
}
