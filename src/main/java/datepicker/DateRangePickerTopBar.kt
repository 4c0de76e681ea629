/*
 * Renders a text button for a top app bar row whose label is looked up through the supplied
 * context. When the button is tapped, it reads the state's start and end millis and passes them to
 * onRangeSelected, and either value may be null.
 */
package datepicker

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardTextButton

class DateRangePickerTopBar(
    private val context: Context,
    private val onRangeSelected: (Long?, Long?) -> Unit,
    private val state: DatePickerState,
): Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(topAppBarScope: RowScope, composer: Composer, integer: Int) {
        val string = context.getString(R.string.add2)
        InitiumStandardTextButton(
            title = string,
            onClick = {
                val s = state
                onRangeSelected(s.selectedStartDateMillis, s.selectedEndDateMillis)
            }
        )
    }
}
