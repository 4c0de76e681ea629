/*
 * Draws a confirmation sheet asking whether to unblock voluntarily. An elevated box with rounded
 * top corners holds a centered column: a small handle bar, a translated title, a description made
 * by inserting the account string into a translated template, and a row with a deny and a confirm
 * button. Nothing leaves this composable except through the two callbacks, and it keeps no state.
 */
package syritro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.designsystem.text.Text
import app.theme.AppTheme
import localization.Translator
import androidx.compose.ui.unit.dp

/**
 * account is inserted into the description as given, so the caller decides how it reads.
 */
@Composable
fun SyriTroVoluntaryUnblockBottomSheet(
    account: String,
    lm: Translator,
    onConfirmClick: () -> Unit,
    onDenyClick: () -> Unit,
) {
    // Only the top corners are rounded (12dp), so the sheet's bottom edge stays square.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.background.elevatedColor,
                shape = RoundedCornerShape(
                    topStart = 12.dp,
                    topEnd = 12.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp,
                ),
            ),
    ) {
        // The description runs String.format on the translated template with account as the only
        // argument: if the template has no placeholder the account is not shown, and if it expects
        // more than one argument, format throws MissingFormatArgumentException.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // small line top
            Box(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .width(40.dp)
                    .height(4.dp)
                    .background(
                        color = AppTheme.colors.label.disabled,
                        shape = RoundedCornerShape(50),
                    ),
            )
            // title
            Text(
                modifier = Modifier.padding(top = 24.dp),
                text = lm.translate("syritro.blockstatus.blocked.voluntary.confirmation.title"),
                style = AppTheme.typography.title,
                textAlign = TextAlign.Center,
                color = AppTheme.colors.label.primary,
            )
            // description
            Text(
                modifier = Modifier.padding(top = 32.dp),
                text = String.format(lm.translate("syritro.blockstatus.blocked.voluntary.accountdate"), account),
                style = AppTheme.typography.description,
                textAlign = TextAlign.Center,
                color = AppTheme.colors.label.secondary,
            )
            // button yes or no
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 32.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Both buttons take weight 1f, so they split equally the width left after the
                // spacer; on a 360dp screen, 360 − 32 padding − 16 spacer = 312dp, giving each
                // button 156dp.
                InitiumStandardButton(
                    modifier = Modifier.weight(1f),
                    text = lm.translate("syritro.blockstatus.blocked.voluntary.confirmation.no"),
                    onClick = onDenyClick,
                )
                // Fixed gap between the two buttons; it is subtracted before the weights share the
                // row.
                Spacer(Modifier.width(16.dp))
                // The confirm button is on the right and gets the secondary color set; the deny
                // button on the left passes no colors.
                InitiumStandardButton(
                    modifier = Modifier.weight(1f),
                    text = lm.translate("syritro.blockstatus.blocked.voluntary.confirmation.yes"),
                    onClick = onConfirmClick,
                    colors = InitiumButtonDefaults.Colors.secondary()
                )
            }
        }
    }
}
