/*
 * Shows a date-and-time picker: a scrolling list of dates, each with its time slots, above a
 * pinned card that shows the current choice and a continue button. No selection state is kept
 * here. The caller passes selectedDateTime in and receives each tap through onDateTimeSelected, so
 * highlights and the button change only once the caller passes the new value back. A tap goes up
 * from SyriTroOrderTimeItem to SyriTroOrderDateTimeItem, which pairs the slot with its date, and
 * then to the caller.
 */
package my.beeline.android.syritro.features.orders.ui.datetime

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrderDateTimeUISelectableModel
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrderDateTimeUISelectedModel
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrderDateUIModel
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrderTimeUIModel
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager

/**
 * With no selection, the card shows the localized date and time labels and the continue button is
 * disabled.
 */
@Composable
fun SyriTroOrderDateTimeSelection(
    lm: LocalizationManager,
    availableDateTimes: List<SyriTroOrderDateTimeUISelectableModel>,
    selectedDateTime: SyriTroOrderDateTimeUISelectedModel? = null,
    onDateTimeSelected: (SyriTroOrderDateTimeUISelectedModel) -> Unit,
    onContinueClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        Divider(
            color = InitiumTheme.colors.backgroundColors.secondary,
            thickness = 1.dp,
        )

        // weight(1f) gives the list all height left after the divider and the card, so the card
        // stays at the bottom while the dates scroll. Because this is a plain scrolling Column,
        // every date is composed at once.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            // Destructuring takes the model's first component as the date and its second as that
            // date's slot list.
            availableDateTimes.forEach { (date, timeSlots) ->
                SyriTroOrderDateTimeItem(
                    date = date,
                    timeSlots = timeSlots,
                    selectedDateTime = selectedDateTime,
                    onDateTimeSelected = onDateTimeSelected,
                )
            }
        }

        Card(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = InitiumTheme.colors.backgroundColors.secondary,
            elevation = 16.dp,
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 14.dp,
                            bottom = 14.dp
                        ),
                    horizontalArrangement = Arrangement.Start
                ) {
                    // After the 16dp side padding, the weights split the row 40/60. On a 360dp
                    // card the 328dp left gives about 131dp for the texts (less their 8dp end
                    // padding) and about 197dp for the button.
                    Column(
                        modifier = Modifier
                            .weight(0.4f)
                            .padding(end = 8.dp)
                    ) {
                        // Each text falls back on its own, so a selection with a date shows that
                        // date even before the time line changes.
                        Text(
                            text = selectedDateTime?.date?.date
                                ?: lm.getString("syritro.datetime.date"),
                            style = InitiumTheme.typography.h4,
                            color = InitiumTheme.colors.textColors.primary
                        )
                        Text(
                            text = selectedDateTime?.time?.timeSlot
                                ?: lm.getString("syritro.datetime.time"),
                            style = InitiumTheme.typography.body2,
                            color = InitiumTheme.colors.textColors.secondary
                        )
                    }

                    // Being enabled depends only on a selection existing. The selection is not
                    // checked against availableDateTimes, so a stale value from the caller still
                    // enables the button.
                    InitiumStandardButton(
                        text = lm.getString("syritro.datetime.button.create"),
                        onClick = onContinueClick,
                        modifier = Modifier.weight(0.6f),
                        enabled = selectedDateTime != null,
                    )
                }
            },
        )
    }
}

/**
 * Stacks one date's heading, an optional weekday and its slots. Every slot tap is reported with
 * this block's date attached.
 */
@Composable
fun SyriTroOrderDateTimeItem(
    date: SyriTroOrderDateUIModel,
    timeSlots: List<SyriTroOrderTimeUIModel>,
    selectedDateTime: SyriTroOrderDateTimeUISelectedModel? = null,
    onDateTimeSelected: (SyriTroOrderDateTimeUISelectedModel) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = 16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = date.date,
            style = InitiumTheme.typography.h4,
            color = InitiumTheme.colors.textColors.primary
        )

        // A null weekday drops the line, so the slots move up under the date.
        if (date.weekday != null) {
            Text(
                text = date.weekday,
                style = InitiumTheme.typography.body2,
                color = InitiumTheme.colors.textColors.secondary,
            )
        }

        // Slots wrap onto new lines when the width runs out, with 8dp between items and between
        // lines.
        FlowRow(
            modifier = Modifier.padding(top = 8.dp),
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 8.dp
        ) {
            timeSlots.forEach { time ->
                // Only the slot of the currently selected date is highlighted
                val timeSelected = if (selectedDateTime?.date == date) {
                    // This branch is reached only when selectedDateTime is not null, because
                    // null?.date gives null and never equals the non-null date. Matching uses
                    // equals, so it follows the date model's own equality.
                    selectedDateTime.time
                } else {
                    null
                }

                // The lambda receives the tapped slot and wraps it with this row's date, so the
                // caller always gets a complete pair.
                SyriTroOrderTimeItem(
                    onClick = {
                        onDateTimeSelected(
                            SyriTroOrderDateTimeUISelectedModel(
                                date = date,
                                time = it
                            )
                        )
                    },
                    timeSelected = timeSelected,
                    time = time,
                )
            }
        }
    }
}

@Composable
private fun SyriTroOrderTimeItem(
    onClick: (SyriTroOrderTimeUIModel) -> Unit,
    timeSelected: SyriTroOrderTimeUIModel? = null,
    time: SyriTroOrderTimeUIModel,
) {
    // Highlighting uses equals against the passed slot. If a date lists two equal slots, a
    // selection of either lights up both.
    val bgColor = if (time == timeSelected) {
        InitiumTheme.colors.buttonColors.accent
    } else {
        InitiumTheme.colors.buttonColors.neutral
    }

    Box(
        modifier = Modifier
            .background(
                color = bgColor,
                shape = InitiumTheme.shapes.medium
            )
            .clickable {
                // Sends this slot's own model back, which the parent pairs with its date.
                onClick(time)
            }
    ) {
        Text(
            text = time.timeSlot,
            modifier = Modifier.padding(12.dp),
            style = InitiumTheme.typography.subtitle2,
            color = InitiumTheme.colors.textColors.primary
        )
    }
}
