package datepicker

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import app.designsystem.textfield.TextFieldColors

/** Colors used by the date picker. */
@Immutable
internal data class InitiumDatePickerColors(
    val containerColor: Color,
    val titleContentColor: Color,
    val headlineContentColor: Color,
    val weekdayContentColor: Color,
    val yearContentColor: Color,
    val disabledYearContentColor: Color,
    val selectedYearColor: Color,
    val selectedYearContainerColor: Color,
    val dayContentColor: Color,
    val disabledDayContentColor: Color,
    val selectedDayContentColor: Color,
    val selectedDayContainerColor: Color,
    val dayInSelectionRangeContentColor: Color,
    val dayInSelectionRangeContainerColor: Color,
    val todayContentColor: Color,
    val todayDateBorderColor: Color,
    val dividerColor: Color,
    val dateTextFieldColors: TextFieldColors,
)
