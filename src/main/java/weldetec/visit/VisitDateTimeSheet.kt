/*
 * Builds the bottom sheet texts from State. The selected date key is parsed, formatted in long
 * form, given a capital first letter and stripped of dots, and the selected slot's name is looked
 * up among the matching date's time slots. Both texts, the confirm label and onConfirm then go to
 * ChangeBottomSheet.
 */
package weldetec.visit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.fixedorder.data.OrderDateFormatter
import java.util.Date
import java.util.Locale
import androidx.compose.foundation.layout.ColumnScope

/** Bottom sheet content: formats the selected date and time slot for display. */
class VisitDateTimeSheet(
    @JvmField val state: VisitDateTime.State,
    @JvmField val formatter: OrderDateFormatter,
    @JvmField val onConfirm: () -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        // The body runs unless flags masked by 0x11 equal 16 and the composer is skipping; for
        // example, flags of 16 while skipping go straight to skipToGroupEnd.
        if ((flags and 0x11) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-877616649, flags, -1, "my.example.hub.feature.torralin.presentation.visit.WeldeTecVisitDateTimeContent.<anonymous> (WeldeTecVisitDateTimeContent.kt:145)")
            }
            val confirmButtonText = state.localization.confirmButtonText
            val selectedDateKey = state.selectedDateKey
            val dateText: String
            // With no selection the date text is left empty instead of showing a formatted
            // default.
            if (selectedDateKey == null) {
                dateText = ""
            } else {
                // If parsing returns null, the current date is used instead.
                val date = formatter.isoDateFormat.parse(selectedDateKey) ?: Date()
                var formatted: String = formatter.longDateFormat.format(date)
                // Only the first character is uppercased, and Locale.ROOT keeps this independent
                // of the device locale; an empty result is left unchanged.
                if (formatted.length > 0) {
                    formatted = formatted[0].toString().uppercase(Locale.ROOT) + formatted.substring(1)
                }
                // Strip the dots from the formatted date.
                dateText = formatted.replace(".", "")
            }
            val dateItem = state.dates.firstOrNull { it.dateKey == selectedDateKey }
            // No matching date, a date without time slots, or no slot with the selected id each
            // give an empty time text.
            val timeSlot = dateItem?.timeSlots?.firstOrNull { it.id == state.selectedTimeSlotId }
            val timeSlotText = timeSlot?.name ?: ""
            // The modifier is left to its default. invoke is not composable itself, so the call
            // goes through a composable lambda run on this composer.
            val sheetBody: @Composable () -> Unit = {
                ChangeBottomSheet(confirmButtonText, dateText, timeSlotText, onConfirm)
            }
            @Suppress("UNCHECKED_CAST")
            (sheetBody as (Composer, Int) -> Unit)(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
