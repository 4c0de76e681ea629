/*
 * Shows a bottom row where the left 40% of the width lists the chosen date and time slot and the
 * right 60% holds a create button. Each line falls back to a translated placeholder while nothing
 * is chosen, and the button becomes enabled only once a selection exists. The caller owns the
 * selection state and the create action; this composable only reads them.
 */
package syritro.datetime

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.syritro.order.SelectedDateTime
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import localization.Translator
import theme.AppTheme

@Composable
fun DateTimeSelectionContent(
    resources: Translator,
    selectedDateTime: SelectedDateTime?,
    create: () -> Unit,
) =
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The 0.4 and 0.6 weights split the width left after the row's 16dp side padding, so on a
        // 360dp screen the column gets 131.2dp and the button 196.8dp.
        Column(
            modifier = Modifier
                .weight(0.4f)
                .padding(end = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The placeholder key is used whenever the selection, its date, or that date's text is
            // null, so a partly filled selection still shows a label.
            Text(
                text = selectedDateTime?.date?.date
                    ?: resources.translate("syritro.datetime.date"),
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.body
            )
            // The time line follows the same fallback chain as the date line. It is styled as
            // secondary caption text beneath the date.
            Text(
                text = selectedDateTime?.time?.timeSlot
                    ?: resources.translate("syritro.datetime.time"),
                color = AppTheme.colors.label.secondary,
                style = AppTheme.typography.caption
            )
        }
        // The enabled state depends only on whether selectedDateTime is null, not on whether its
        // date or time fields are filled.
        InitiumStandardButton(
            text = resources.translate("syritro.datetime.button.create"),
            modifier = Modifier.weight(0.6f),
            onClick = create,
            enabled = selectedDateTime != null
        )
    }
