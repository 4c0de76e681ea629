/*
 * Draws the picker's bottom action row as an object that can be called like a composable lambda.
 * It shows a dismiss button that calls onDismiss and a confirm button that passes the state's
 * current start and end millis to onRangeSelected. Button labels are looked up through the
 * supplied context rather than the composition.
 */
package datepicker

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import theme.LocalAppColors
import my.beeline.hub.R

class DateRangePickerActions(
    private val state: DatePickerState,
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val onRangeSelected: (Long?, Long?) -> Unit,
): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, integer: Int) {
        val colors = LocalAppColors.current
        Row(
            modifier = Modifier.background(colors.surface.lvl1.lvl1, RectangleShape)
                .padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth(1.0f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Labels come from the passed context, so they follow that context's locale.
            val string = context.getString(R.string.cancel)
            InitiumStandardButton(
                text = string,
                onClick = onDismiss,
                size = InitiumButtonDefaults.Size.Small,
                colors = InitiumButtonDefaults.Colors.secondary()
            )
            // The 8 dp start gap separates the confirm button from the dismiss button in the
            // start-aligned row.
            val modifier = Modifier.padding(start = 8.dp)
            val string2 = context.getString(R.string.add2)
            // Start and end are read from state when the button is clicked, so the latest
            // selection is sent, and either value may be null.
            InitiumStandardButton(
                text = string2,
                onClick = {
                    onRangeSelected(state.selectedStartDateMillis, state.selectedEndDateMillis)
                },
                modifier = modifier,
                size = InitiumButtonDefaults.Size.Small
            )
        }
    }
}
