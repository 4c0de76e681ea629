package weldetec.visit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.popup.ModalSheetState

/**
 * Scaffold body of the visit date and time screen (VisitDateTimeContentLambda hands it to
 * Scaffold): the date row over the time slots of the selected date, inside the scaffold padding.
 * A picked slot shows [sheetState].
 */
class FixedVisitDateTimeContent(
    @JvmField val state: VisitDateTime.State,
    @JvmField val onDateSelected: (String) -> Unit,
    @JvmField val onTimeSelected: (Int) -> Unit,
    @JvmField val sheetState: ModalSheetState,
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // invoke is not composable itself, so the body runs as a composable lambda on this
        // composer.
        val body: @Composable () -> Unit = {
            Column(modifier = Modifier.fillMaxWidth().padding(padding)) {
                VisitDateItems(state = state, onSelected = onDateSelected)
                VisitTimeSlotItems(state = state, onSelected = onTimeSelected, sheetState = sheetState)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
