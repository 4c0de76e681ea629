/*
 * Supplies padding constants and two composables for a date-range picker header. The headline
 * formats the start and end millis with the passed DateFormatter, then chooses both the visible
 * text and a separate accessibility description from which ends formatted to non-null. The title
 * depends only on the display mode. Strings are resolved through a context localized to the given
 * locale rather than the device's.
 */
package datepicker

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import java.util.Locale
import app.designsystem.text.Text
import theme.AppTheme
import app.phone.DateFormatter
import utils.localizedContext

@Stable internal object InitiumDatePickerDefaults {
    val headlinePadding = PaddingValues(start = 24.dp, top = 16.dp, end = 24.dp)

    val titlePadding = PaddingValues(start = 24.dp, end = 24.dp, bottom = 16.dp)

    @Composable fun DateRangePickerHeadline(
        startDateMillis: Long?,
        endDateMillis: Long?,
        displayMode: DatePickerMode,
        dateFormatter: DateFormatter,
        modifier: Modifier = Modifier,
        locale: Locale,
    ) {
        // A null result marks that end as unset, and every branch below depends on which of the
        // two came back null.
        val startDateText = dateFormatter.formatter.formatDate(startDateMillis, locale, false)
        val endDateText = dateFormatter.formatter.formatDate(endDateMillis, locale, false)
        // Resolving strings through a context localized to locale keeps the text in the picker's
        // language, which may differ from the activity's.
        val context = localizedContext(LocalContext.current, locale)
        // Order matters: a complete range wins, then a lone start, then a lone end, and only with
        // neither does the display mode pick the prompt. Example: with both set the text is "start
        // — end", joined by an em dash.
        val headlineText = when {
            (startDateText != null && endDateText != null) ->
                startDateText + " \u2014 " + endDateText
            (startDateText != null) -> {
                context.getString(
                    R.string.app_search_date_range_start, startDateText)
            }
            (endDateText != null) -> {
                context.getString(
                    R.string.app_search_date_range_end, endDateText)
            }
            displayMode is DatePickerMode.InputMode -> {
                context.getString(
                    R.string.app_title_date_picker_range_input)
            }
            else -> context.getString(
                R.string.app_select_date_range)
        }

        // Unlike the headline, this ignores the display mode, and a full range uses a dedicated
        // description string instead of the dash-joined text.
        val accessibleText = when {
            (startDateText != null && endDateText != null) ->
                context.getString(
                    R.string.app_date_range_start_end_description,startDateText, endDateText)
            (startDateText != null) -> {
                context.getString(
                    R.string.app_search_date_range_start, startDateText
                )
            }
            (endDateText != null) -> {
                context.getString(
                    R.string.app_search_date_range_end, endDateText
                )
            }
            else -> context.getString(
                R.string.app_date_range_no_selection_description)
        }
        Text(
            text = headlineText,
            modifier = modifier.semantics {
                y1.x_2.g(this)
                y1.x_2.f(this, accessibleText)
                               },
            style = AppTheme.typography.headline,
            color = AppTheme.colors.label.primary,
            maxLines = 1,
        )
    }

    @Composable fun DateRangePickerTitle(
        displayMode: DatePickerMode,
        modifier: Modifier = Modifier,
        locale: Locale,
    ) {
        // InputMode gets the range-input title; any other mode, including the picker, gets the
        // select-range title.
        val titleText = when (displayMode) {
            is DatePickerMode.InputMode -> {
                localizedContext(LocalContext.current, locale).getString(
                    R.string.app_title_date_picker_range_input
                )
            }
            else -> localizedContext(LocalContext.current, locale).getString(
                R.string.app_select_date_range_title_picker)
        }
        Text(
            text = titleText,
            modifier = modifier,
            color = AppTheme.colors.label.secondary,
            style = AppTheme.typography.title,
        )
    }
}
