/*
 * Checks a decimal InputFilter built with 3, which the assertions show as the limit on integer
 * digits. Each case simulates typing at the end of existing text. Per the InputFilter contract, a
 * null return keeps the edit and an empty string drops it.
 */
package input

import android.text.SpannedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DecimalInputFilterTest {
    private val filter = DecimalInputFilter(3)

    /** Typing [typed] at the end of [text]: null accepts the edit, "" rejects it. */
    private fun type(text: String, typed: String): CharSequence? =
        filter.filter(typed, 0, typed.length, SpannedString(text), text.length, text.length)

    @Test
    fun amountKeepsItsIntegerLimitOneSeparatorAndTwoFractionDigits() {
        assertNull(type("12", "3"))
        // A fourth integer digit is refused.
        assertEquals("", type("123", "4"))
        assertNull(type("123", "."))
        // The amount cannot start with a separator.
        assertEquals("", type("", "."))
        // After a lone zero only a separator is accepted, so "05" is refused.
        assertEquals("", type("0", "5"))
        assertNull(type("0", "."))
        assertNull(type("1.2", "3"))
        // A third fraction digit is refused.
        assertEquals("", type("1.23", "4"))
        assertEquals("", type("1.2", "."))
        // A comma counts as a separator, so it is refused after a dot.
        assertEquals("", type("1.2", ","))
    }
}
