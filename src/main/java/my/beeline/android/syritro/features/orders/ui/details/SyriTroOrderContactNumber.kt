/*
 * Draws a rounded card with a formatted contact phone number above a localized caption, plus an
 * optional edit button on the right. The displayed text goes through PhoneUtils, but the click
 * callback gets the raw string that was passed in.
 */
package my.beeline.android.syritro.features.orders.ui.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.android.syritro.utils.PhoneUtils
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.InitiumTextButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.localization.LocalizationManager

/**
 * The enabled flag controls only whether the edit button appears. When it is false the card shows
 * the number and caption with no interactive element.
 */
@Composable
fun SyriTroOrderContactNumber(
    lm: LocalizationManager,
    contactNumber: String,
    enabled: Boolean = true,
    onChangeNumberClick: (contactNumber: String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = InitiumTheme.colors.backgroundColors.secondary,
                shape = InitiumTheme.shapes.medium
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f makes the text column take all width left after the button, so long numbers
        // push against the button rather than overlap it.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top
        ) {

            // Formatting happens on every recomposition, so contactNumber should be the stored
            // value and not already formatted for display.
            Text(
                text = PhoneUtils.formatPhoneNumberToUI(contactNumber),
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.subtitle1,
            )
            Text(
                text = lm.getString("syritro.contactnumber"),
                color = InitiumTheme.colors.textColors.secondary,
                style = InitiumTheme.typography.body2,
            )

        }
        if (enabled) {
            // The callback passes back the unformatted contactNumber, not the formatted text shown
            // above.
            InitiumTextButton(
                onClick = {
                    onChangeNumberClick(contactNumber)
                },
                colors = InitiumButtonDefaults.Colors.primary(),
            ) {
                // The label is uppercased after lookup, so the localization entry can be stored in
                // any case.
                Text(
                    text = lm.getString("syritro.contactnumber.edit").uppercase(),
                    color = InitiumTheme.colors.textColors.primary,
                    style = InitiumTheme.typography.body2,
                )
            }
        }
    }
}

@Composable
private fun SyriTroContactNumberPreview() {
    // Passing false for enabled hides the edit button, so this renders only the number and
    // caption.
    SyriTroOrderContactNumber(EmptyLocalizationManager(), "+7 999 999 99 99", false) {}
}
