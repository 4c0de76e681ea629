/*
 * Checks the Gson built by provideGson. Dates are read from epoch millis or from one of three
 * string patterns, a string in no known pattern throws JsonParseException, and dates are written
 * in the full pattern with milliseconds. Each expected value comes from the date helper, which
 * parses with SimpleDateFormat in Locale.ROOT and the default time zone, where the quoted 'Z' is
 * only a literal.
 */
package my.beeline.hub.di

import com.google.gson.JsonParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import my.beeline.hub.coredata.models.StrDate
import org.junit.Assert.assertEquals
import org.junit.Test

class NetworkModuleTest {

    private val gson = provideGson()

    private fun date(pattern: String, text: String) = SimpleDateFormat(pattern, Locale.ROOT).parse(text)

    @Test
    fun apiGsonReadsDatesAsMillisOrInTheApiPatterns() {
        // A bare JSON number is read as milliseconds since the epoch.
        assertEquals(Date(1700000000000), gson.fromJson("1700000000000", Date::class.java))
        assertEquals(
            date("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "2024-01-02T03:04:05.678Z"),
            gson.fromJson("\"2024-01-02T03:04:05.678Z\"", Date::class.java),
        )
        // The pattern with seconds but no milliseconds is read here through StrDate, and the
        // result must equal the Date the helper parses.
        assertEquals(date("yyyy-MM-dd'T'HH:mm:ss", "2024-01-02T03:04:05"), gson.fromJson("\"2024-01-02T03:04:05\"", StrDate::class.java))
        assertEquals(date("yyyy-MM-dd", "2024-01-02"), gson.fromJson("\"2024-01-02\"", Date::class.java))
    }

    @Test(expected = JsonParseException::class)
    fun apiGsonRejectsADateInNoKnownPattern() {
        // Day-first with slashes matches none of the patterns, so the read throws.
        gson.fromJson("\"02/01/2024\"", Date::class.java)
    }

    @Test
    fun apiGsonWritesDatesInTheFullApiPattern() {
        val written = date("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "2024-01-02T03:04:05.678Z")
        assertEquals("\"2024-01-02T03:04:05.678Z\"", gson.toJson(written, Date::class.java))
    }
}
