/*
 * Checks that the parser returns the first six digits of a digit run, even inside a longer run,
 * and null when no run reaches six digits.
 */
package my.beeline.hub.sms

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SmsCodeParserTest {
    @Test
    fun takesTheFirstSixDigitRun() {
        val parser = SmsCodeParser()
        assertEquals("482913", parser.parse("Your code: 482913. Do not share it"))
        assertEquals("123456", parser.parse("1234567"))
        assertNull(parser.parse("code 12345"))
    }
}
