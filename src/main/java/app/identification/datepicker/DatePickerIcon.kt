package app.identification.datepicker

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.designsystem.icons.CalendarDefaultOutlinedIcon
import designsystem.icon.Icon
import identification.DateUtils

/**
 * Trailing icon of a date field: a click opens the date picker on the field's current date and
 * writes the picked date back into [date] (as the pickers of `app.callbacks2` do).
 */
@Composable
fun DatePickerIcon(context: Context, date: MutableState<String>) {
    Icon(
        contentDescription = null,
        modifier = Modifier.clickable { DateUtils.showDatePicker(context, date.value) { date.value = it } },
        painter = CalendarDefaultOutlinedIcon.getCalendarDefaultOutlined(currentComposer),
    )
}
