/*
 * Renders a full-height screen where the user picks one time slot from a list of dates and then
 * continues. Each DateTimeSlots entry becomes a date heading above a wrapping row of slot chips.
 * Tapping a chip builds a SelectedDateTime from that chip's date and time and passes it up through
 * onDateTimeSelected. These composables hold no selection state of their own: the caller must pass
 * the new selection back in before the highlight moves.
 */
package syritro.datetime

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.ui.cards.Card
import app.syritro.order.DateTimeSlots
import app.syritro.order.OrderDate
import app.syritro.order.OrderTime
import app.syritro.order.SelectedDateTime
import localization.Translator
import theme.AppTheme
import ui.divider.Divider
import ui.flow.SpacedFlowRow
import ui.scroll.columnScroll
import ui.scroll.rememberColumnScrollState

@Composable
fun SyriTroOrderDateTimeSelection(
    lm: Translator,
    availableDateTimes: ArrayList<DateTimeSlots>,
    selection: SelectedDateTime?,
    onDateTimeSelected: (SelectedDateTime) -> Unit,
    onContinueClick: () -> Unit
) {
    val colors = AppTheme.colors

    Column(modifier = Modifier.fillMaxSize()) {

        Divider(
            thickness = 1.dp,
            color = colors.surface.level2.surface
        )

        // Scrollable list of dates, each with its selectable time slots
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .columnScroll(rememberColumnScrollState(), true)
        ) {
            // Destructuring takes each entry's first two components as the date and its slots. An
            // empty list renders no dates, but the footer card still shows.
            availableDateTimes.forEach { (date, timeSlots) ->
                SyriTroOrderDateTimeItem(date, timeSlots, selection, onDateTimeSelected)
            }
        }

        // The list above takes the remaining height through weight, so this footer stays at the
        // bottom while the list scrolls.
        Card(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = colors.surface.level2.surface,
            contentPadding = 16.dp
        ) {
            // The footer gets the current selection, which is null until a slot has been chosen.
            ContinueContent(lm, selection, onContinueClick)
        }
    }
}

@Composable
fun SyriTroOrderDateTimeItem(
    date: OrderDate,
    timeSlots: ArrayList<OrderTime>,
    selection: SelectedDateTime?,
    onDateTimeSelected: (SelectedDateTime) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {

        Text(
            text = date.date,
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.subtitle
        )

        SpacedFlowRow(
            modifier = Modifier.padding(top = 8.dp),
            horizontalSpacing = 8.dp,
            verticalSpacing = 8.dp
        ) {
            // For example, with a selection of date A at 10:00, only date A's row receives 10:00.
            // Date B's row receives null, so its 10:00 chip stays unhighlighted.
            timeSlots.forEach { timeSlot ->

                SyriTroOrderTimeItem(
                    onTimeSelected = { time -> onDateTimeSelected(SelectedDateTime(date, time)) },
                    selection = selection?.takeIf { it.date == date }?.time,
                    timeSlot = timeSlot
                )
            }
        }
    }
}

@Composable
fun SyriTroOrderTimeItem(
    onTimeSelected: (OrderTime) -> Unit,
    selection: OrderTime?,
    timeSlot: OrderTime
) {
    // Only the time is compared here; the caller passes a selection only for the date it belongs to.
    val isSelected = timeSlot == selection
    // The text color below switches on the same flag, so the fill and the label always change
    // together.
    val backgroundColor = if (isSelected) {
        AppTheme.brandColors.primary.background
    } else {
        AppTheme.colors.surface.level1.background
    }

    // The padding sits on the inner Text, so the whole padded chip is clickable. Tapping an
    // already selected chip reports it again.
    Box(
        modifier = Modifier
            .background(
                color = backgroundColor,
                shape = AppTheme.shapes.medium
            )
            .clickable { onTimeSelected(timeSlot) }
    ) {
        Text(
            text = timeSlot.timeSlot,
            modifier = Modifier.padding(12.dp),
            color = if (isSelected) {
                AppTheme.brandColors.primary.lowContrast
            } else {
                AppTheme.colors.label.primary
            },
            style = AppTheme.typography.body
        )
    }
}
