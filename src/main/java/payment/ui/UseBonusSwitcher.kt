/*
 * Renders a bonus-use banner on a black rounded background: an icon, a title and a subtitle that
 * embeds the bonus amount, with a switch at the far end. Everything shown is read from
 * UseBonusSwitcherState, including the switch's checked and enabled values. A toggle only reports
 * the new value through onCheckedChange, so the caller must update the state for the switch to
 * move.
 */
package payment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.controls.InitiumSwitch
import my.beeline.hub.designsystem.component.controls.InitiumSwitchDefaults
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import app.partners.paymentstatus.PaymentView.UseBonusSwitcherState

@Composable
fun renderSwitcher(state: UseBonusSwitcherState, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    val staticColors = AppTheme.colors.background.staticColor
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(staticColors.black, AppTheme.shapes.small)
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The caller's modifier is applied only to the outer row; this row and the column
        // below use their own modifiers.
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is drawn at its own size with 2dp of vertical padding, and the 8dp spacer
            // separates it from the text column.
            Image(
                painter = painterResource(2131231916),
                contentDescription = null,
                modifier = Modifier.padding(vertical = 2.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = state.title,
                    color = AppTheme.colors.label.on.color,
                    style = AppTheme.typography.label
                )
                // state.subtitle is used as a format string and receives the bonus with ₸
                // appended. With subtitle "Spend %s" and bonus 150, the text is "Spend 150₸". A
                // subtitle without a format specifier is shown unchanged, since String.format
                // ignores extra arguments. A second %s or a %d in the subtitle would make
                // String.format throw.
                val formattedSubtitle = String.format(state.subtitle, "${state.bonus}₸")
                Text(
                    text = formattedSubtitle,
                    color = AppTheme.colors.label.on.color,
                    style = AppTheme.typography.caption
                )
            }
        }
        // InitiumSwitchDefaults.colors() supplies the default switch colors, and nothing here
        // overrides them.
        val saveCardColors = InitiumSwitchDefaults.colors()
        InitiumSwitch(
            checked = state.isSelected,
            onCheckedChange = onCheckedChange,
            enabled = state.isEnabled,
            colors = saveCardColors
        )
    }
}
