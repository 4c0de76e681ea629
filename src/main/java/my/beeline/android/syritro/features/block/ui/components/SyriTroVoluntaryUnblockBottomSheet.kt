/*
 * Draws the panel that asks the user to confirm a voluntary unblock of the given account. A
 * full-width box with rounded top corners holds a centred column with a drag handle, a localized
 * title, a localized line with the account inserted, and two equal-width buttons. All text is
 * looked up by fixed keys in the passed LocalizationManager. The buttons only forward taps to the
 * caller's callbacks, so the caller decides what to do with the answer.
 */
package my.beeline.android.syritro.features.block.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.localization.LocalizationManager

@Composable
fun SyriTroVoluntaryUnblockBottomSheet(
    account: String,
    lm: LocalizationManager,
    onConfirmClick: () -> Unit,
    onDenyClick: () -> Unit,
) {
    // Only the top corners are rounded, so the bottom edge stays square.
    Box(
        Modifier
            .fillMaxWidth()
            .background(
                color = InitiumTheme.colors.backgroundColors.primary,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            ),
    ) {
        // The 16dp horizontal padding also narrows the button row below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Drag handle of the bottom sheet
            Box(
                Modifier
                    .padding(top = 8.dp)
                    .size(width = 40.dp, height = 4.dp)
                    .background(
                        color = InitiumTheme.colors.borderColors.default,
                        shape = RoundedCornerShape(50),
                    ),
            )
            Text(
                text = lm.getString("syritro.blockstatus.blocked.voluntary.confirmation.title"),
                modifier = Modifier.padding(top = 24.dp),
                style = InitiumTheme.typography.h4,
                color = InitiumTheme.colors.textColors.primary,
                textAlign = TextAlign.Center,
            )
            // format puts account in place of a specifier such as %s in the localized text. If the
            // text has no specifier, the account is not shown. If it has a second specifier,
            // format throws, because only one argument is passed.
            Text(
                text = lm.getString("syritro.blockstatus.blocked.voluntary.accountdate")
                    .format(account),
                modifier = Modifier.padding(top = 32.dp),
                style = InitiumTheme.typography.subtitle1,
                color = InitiumTheme.colors.textColors.secondary,
                textAlign = TextAlign.Center,
            )
            // Both buttons take weight 1f, so they split what the 16dp spacer leaves. On a
            // 360dp-wide sheet that is 360 - 32 - 16 = 312dp, or 156dp per button, which leaves
            // Arrangement.Start no free space to place.
            Row(
                Modifier.fillMaxWidth().padding(top = 32.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.Start,
            ) {
                InitiumStandardButton(
                    text = lm.getString("syritro.blockstatus.blocked.voluntary.confirmation.no"),
                    onClick = onDenyClick,
                    modifier = Modifier.weight(1f),
                )
                Spacer(Modifier.width(16.dp))
                // The "yes" button sits on the right, uses the secondary colors and calls
                // onConfirmClick.
                InitiumStandardButton(
                    text = lm.getString("syritro.blockstatus.blocked.voluntary.confirmation.yes"),
                    onClick = onConfirmClick,
                    modifier = Modifier.weight(1f),
                    colors = InitiumButtonDefaults.Colors.secondary(),
                )
            }
        }
    }
}

@Composable
private fun SyriTroVoluntaryUnblockBottomSheetPreview() {
    // Renders the sheet with a placeholder account and no-op callbacks, so tapping either button
    // does nothing.
    SyriTroVoluntaryUnblockBottomSheet("account", EmptyLocalizationManager(), {}, {})
}
