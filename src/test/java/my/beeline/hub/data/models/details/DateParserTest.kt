/*
 * Checks DateParser.getTimeMax, which moves a date back by a period written as "P" plus an amount
 * and a unit of D, M or Y. Malformed periods return the date unchanged.
 */
package my.beeline.hub.data.models.details

import java.util.Calendar
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Test

class DateParserTest {
    /**
     * 31 May 2024 makes month arithmetic clamp: three months back lands on 29 February 2024.
     */
    private val start = GregorianCalendar(2024, Calendar.MAY, 31).time

    /**
     * The expected dates come from Calendar.add on a fresh 31 May 2024, so the parser must match
     * Calendar's clamping, for example P10D giving 21 May.
     */
    private fun shifted(field: Int, amount: Int) =
        GregorianCalendar(2024, Calendar.MAY, 31).apply { add(field, amount) }.time

    @Test
    fun periodRangeMovesTheDateBackByItsAmountAndUnit() {
        val parser = DateParser()
        assertEquals(shifted(Calendar.MONTH, -3), parser.getTimeMax("P3M", start))
        assertEquals(shifted(Calendar.YEAR, -1), parser.getTimeMax("P1Y", start))
        assertEquals(shifted(Calendar.DATE, -10), parser.getTimeMax("P10D", start))
        // No "P" prefix, an unknown unit or a non-numeric amount leave the date as it is.
        assertEquals(start, parser.getTimeMax("3M", start))
        assertEquals(start, parser.getTimeMax("P3W", start))
        assertEquals(start, parser.getTimeMax("PxM", start))
    }
}
