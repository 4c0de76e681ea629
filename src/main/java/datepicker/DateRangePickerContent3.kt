/*
 * Supplies the scaffold's body as a callable object that draws DatePickerContent for the shared
 * state. The content is inset by the padding the scaffold passes in and then fills the remaining
 * area.
 */
package datepicker

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class DateRangePickerContent3 (
    private val state: DatePickerState
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        DatePickerContent(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(1.0f),
            state = state
        )
    }
}
