/*
 * Renders the heading above one date group of the feed by parsing a yyyy-MM-dd string in the
 * default locale and comparing it with the current day. A match shows the state's actual-title
 * text. Any other date is formatted as the day and full month name and passed to the state's
 * other-title template. Null, blank or unparseable input gives an empty heading instead of
 * throwing.
 */
package app.newsfeed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppColors as LocalColors
import app.designsystem.text.Text
import theme.LocalAppTypography as LocalTypography
import newsfeed.NewsFeedViewModel.State as NewsFeedState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Composable
internal fun LazyItemScope.DateHeaderItem(
    date: String?,
    state: NewsFeedState,
) {
    val colors = LocalColors.current
    val todayText = state.newsItemFeedActualTitle
    val yesterdayFormat = state.newsItemFeedOtherTitle
    val today = Date()
    val isoFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val monthDayFormatter = SimpleDateFormat("d MMMM", Locale.getDefault())
    val d = date
    val text = if (d.isNullOrBlank()) {
        ""
    } else {
        try {
            val parsed = isoFormatter.parse(d)
            parsed?.let {
                val todayCal = Calendar.getInstance().apply { time = today }
                val itemCal = Calendar.getInstance().apply { time = it }
                // Both calendars use the default time zone, so "today" means the device's current
                // calendar day. The year is compared too, so the same day-of-year in another year
                // does not count as today.
                val isToday = todayCal.get(Calendar.YEAR) == itemCal.get(Calendar.YEAR) &&
                        todayCal.get(Calendar.DAY_OF_YEAR) == itemCal.get(Calendar.DAY_OF_YEAR)
                if (isToday) todayText else String.format(yesterdayFormat, monthDayFormatter.format(it))
            } ?: ""
        } catch (_: Exception) {
            ""
        }
    }

    Text(
        text = text,
        style = LocalTypography.current.display4,
        color = colors.label.primary,
        modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp)
    )
}
