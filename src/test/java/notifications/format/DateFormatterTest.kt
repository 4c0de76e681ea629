/*
 * Checks DateFormatter's formatRelative, a member extension on Date and so used inside
 * with(formatter). The Translator returns each key wrapped in angle brackets, so a result shows
 * which wording key was chosen rather than a translated text.
 */
package notifications.format

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import localization.Translator
import org.junit.Assert.assertEquals
import org.junit.Test

class DateFormatterTest {
    private val formatter = DateFormatter(Translator { key -> "<$key>" })

    @Test
    fun dayPatternNamesTodayAndYesterdayAndPrintsOlderDates() = with(formatter) {
        val now = System.currentTimeMillis()
        assertEquals("<chat_bot.date.today>", Date(now).formatRelative("dd.MM.yyyy"))
        assertEquals("<chat_bot.date.yesterday>", Date(now - TimeUnit.DAYS.toMillis(1)).formatRelative("dd.MM.yyyy"))
        // A date in 2020, far from today, so it is printed with the pattern. Only the fields set
        // here change, and the seconds keep the current value.
        val old = Calendar.getInstance().apply { set(2020, Calendar.JANUARY, 15, 12, 0) }.time
        assertEquals("15.01.2020", old.formatRelative("dd.MM.yyyy"))
    }

    @Test
    fun timePatternSaysNowWithinAMinute() = with(formatter) {
        // With the "HH:mm" pattern, a date made moments ago falls within a minute and gives the
        // "now" key rather than a time.
        assertEquals("<connect_now>", Date().formatRelative("HH:mm"))
        val old = Calendar.getInstance().apply { set(2020, Calendar.JANUARY, 15, 9, 5) }.time
        assertEquals("09:05", old.formatRelative("HH:mm"))
    }
}
