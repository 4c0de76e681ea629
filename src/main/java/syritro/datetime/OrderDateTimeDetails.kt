/*
 * Renders one row with the visit date and time on the left and a set-or-change button on the
 * right. The text column takes the width left over by the button and shows the combined date and
 * time with a caption, or a translated empty text when either value is null. The button label
 * depends on date alone, so with a date but no time the row shows the empty text while the button
 * reads change.
 */
package syritro.datetime

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import app.designsystem.text.Text
import app.theme.AppTheme
import localization.Translator

@Composable
fun SyriTroOrderDateTimeDetails(
    lm: Translator,
    date: String?,
    time: String?,
    onChangeDateTimeClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .background(
                color = AppTheme.colors.surface.on.defaultColor.lvl2,
                shape = AppTheme.shapes.medium
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // Both values must be non-null. With only one of them present, the empty text is
            // shown.
            if (date != null && time != null) {
                Text(
                    text = "$date $time",
                    color = AppTheme.colors.label.primary,
                    style = AppTheme.typography.body
                )
                Text(
                    text = lm.translate("syritro.order.visit.datetime"),
                    color = AppTheme.colors.label.secondary,
                    style = AppTheme.typography.caption
                )
            } else {
                Text(
                    text = lm.translate("syritro.order.visit.datetime.empty"),
                    color = AppTheme.colors.label.primary,
                    style = AppTheme.typography.body
                )
            }
        }

        // Padded on top, end and bottom but not at the start, so the gap to the text comes from
        // the column's own 16dp horizontal padding.
        InitiumButton(
            onClick = onChangeDateTimeClick,
            modifier = Modifier.padding(
                top = 16.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
            colors = InitiumButtonDefaults.Colors.primary(),
            content = {
                Text(
                    text = if (date != null) {
                        // The label is limited to 80 to 120dp on a single line, so a long
                        // translation is cut off instead of widening the button.
                        lm.translate("syritro.order.visit.datetime.button.change")
                            .uppercase()
                    } else {
                        lm.translate("syritro.order.visit.datetime.button.set")
                            .uppercase()
                    },
                    modifier = Modifier.widthIn(min = 80.dp, max = 120.dp),
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        )
    }
}
