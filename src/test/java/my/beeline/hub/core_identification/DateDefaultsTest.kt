/*
 * Checks DateDefaults.dateValidation on eight-digit day-month-year strings, covering an incomplete
 * entry, an impossible day, a future date and a valid date. Localization returns each key itself,
 * so every error can be compared as its resource key.
 */
package my.beeline.hub.core_identification

import my.beeline.hub.localization.LocalizationManager
import org.junit.Assert.assertEquals
import org.junit.Test

class DateDefaultsTest {
    private val keys = object : LocalizationManager {
        override fun getString(key: String) = key
    }

    /**
     * Returns the validity together with the last error text the callback received, or null if it
     * was never called.
     */
    private fun check(date: String): Pair<Boolean, String?> {
        var error: String? = null
        val valid = DateDefaults.dateValidation(date, { error = it }, keys)
        return valid to error
    }

    @Test
    fun validatesBlankFormatAndFutureDates() {
        assertEquals(false to "registration_form_blank_error_message", check("0101"))
        assertEquals(false to "registration_form_date_format_error_message", check("31022020"))
        assertEquals(false to "error_compare_date_with_current_date", check("01013000"))
        // A valid date still calls the callback, passing an empty string.
        assertEquals(true to "", check("15061990"))
    }
}
