/*
 * Renders a rounded row that summarises the chosen visit date and time, with a button to change
 * them. The left column stacks the combined date-time line above a localized label and takes
 * whatever width the button leaves. The button forwards taps to onChangeDateTimeClick, so the
 * caller decides how re-selection happens. Date and time are shown exactly as passed in, with no
 * parsing or formatting here.
 */
package my.beeline.android.syritro.features.orders.ui.datetime

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.localization.LocalizationManager

@Composable
internal fun SyriTroOrderDateTimeDetails(
    lm: LocalizationManager,
    date: String?,
    time: String?,
    onChangeDateTimeClick: () -> Unit
) {
    // Padding comes before background in the modifier chain, so the 16dp top gap stays outside the
    // coloured medium-shape background.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .background(
                color = InitiumTheme.colors.backgroundColors.primary,
                shape = InitiumTheme.shapes.medium
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight(1f) this column gets only the width left after the button is measured. Long
        // date strings therefore wrap instead of pushing the button out of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // Both values are interpolated directly, so a null prints as the word null. For
            // example, date "12.12.2021" with time null gives "12.12.2021 null".
            Text(
                text = "$date $time",
                style = InitiumTheme.typography.subtitle1,
                color = InitiumTheme.colors.textColors.primary
            )
            Text(
                text = lm.getString("syritro.order.visit.datetime"),
                style = InitiumTheme.typography.body2,
                color = InitiumTheme.colors.textColors.secondary
            )
        }
        // Padding is set on top, end and bottom only. The text column's own 16dp horizontal
        // padding supplies the gap on the button's start side.
        InitiumButton(
            modifier = Modifier
                .padding(
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ),
            colors = InitiumButtonDefaults.Colors.secondary(),
            onClick = onChangeDateTimeClick
        ) {
            // The label is upper-cased, kept to one line and clamped between 80dp and 120dp wide.
            // This keeps the button size steady across translations, and longer text is clipped
            // rather than widening it.
            Text(
                modifier = Modifier
                    .widthIn(min = 80.dp, max = 120.dp),
                text = lm
                    .getString("syritro.order.visit.datetime.button.change")
                    .uppercase(),
                maxLines = 1,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Preview
@Composable
private fun SyriTroOrderDateTimeDetailsPreview() {
    // The preview supplies sample date and time strings and a no-op callback.
    SyriTroOrderDateTimeDetails(EmptyLocalizationManager(), "12.12.2021", "12:00", {})
}
