/*
 * Checks PinBuilder: append returns true until the fourth digit, which returns false, later digits
 * are dropped, and deleteLast removes the fourth digit, leaving "123".
 */
package my.beeline.hub.ui.auth.pin.domain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PinBuilderTest {

    @Test
    fun fourthDigitCompletesThePinAndFurtherDigitsAreIgnored() {
        val builder = PinBuilder()
        assertTrue((1..3).all { builder.append(it) })
        assertFalse(builder.append(4))
        assertFalse(builder.append(5))
        builder.deleteLast()
        assertEquals("123", builder.string)
    }
}
