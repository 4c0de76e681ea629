package datepicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.util.Locale

/**
 * A [DatePickerState] for a range picker, preselecting the given start and end dates (either may
 * be null). The state is kept across recompositions and built anew when a preselected date or the
 * locale changes, so a picker opened with the last confirmed range shows that range.
 */
@Composable
fun rememberDateRangePickerState(
    selectedStartDateMillis: Long? = null,
    selectedEndDateMillis: Long? = null,
    locale: Locale = Locale.getDefault(),
): DatePickerState = remember(selectedStartDateMillis, selectedEndDateMillis, locale) {
    DatePickerState(
        initialSelectedStartDateMillis = selectedStartDateMillis,
        initialSelectedEndDateMillis = selectedEndDateMillis,
        locale = locale,
    )
}
