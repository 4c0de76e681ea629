/*
 * Builds the internal DatePickerStateImpl from public constructor options, translating the
 * selectable-dates choice and the display mode into the forms that class takes.
 */
package datepicker

import androidx.compose.runtime.mutableStateOf
import java.util.Locale
import app.di.modules.DatePickerStateImpl
import app.di.modules.AllDatesSelectable
import app.di.modules.DisplayModeHolder

class DatePickerState(
    initialSelectedStartDateMillis: Long? = null,
    initialSelectedEndDateMillis: Long? = null,
    initialDisplayMode: DatePickerMode = DatePickerMode.PickerMode.instance,
    yearRange: IntRange = IntRange(1900, 2100),
    val locale: Locale = Locale.getDefault(),
    selectableDates: SelectableDates = SelectableDates.AllDates,
) {
    /**
     * AllDates maps to the shared AllDatesSelectable, while a predicate is wrapped in
     * DateSelectableAdapter.
     */
    internal val state: DatePickerStateImpl = DatePickerStateImpl(
        yearRange,
        when (selectableDates) {
            is SelectableDates.AllDates -> AllDatesSelectable
            is SelectableDates.PredicateSelectableDates -> DateSelectableAdapter(selectableDates)
        },
        locale
    ).apply {
        // Both selection holders are created empty before setSelection applies the initial start
        // and end millis, either of which may be null.
        selectedStartDateState = mutableStateOf(null)
        selectedEndDateState = mutableStateOf(null)

        setSelection(initialSelectedStartDateMillis, initialSelectedEndDateMillis)

        // InputMode becomes 1 and every other mode 0, so the default PickerMode.instance yields 0.
        displayModeState = mutableStateOf(
            DisplayModeHolder(
                when(
                    initialDisplayMode
                    ) {
                    is DatePickerMode.InputMode -> 1
                    else -> 0
                }
            )
        )
    }
}
