/*
 * Checks that WeldeTecPasswordValidation.isLatin accepts Latin letters mixed with digits and
 * symbols, and rejects digits alone or Cyrillic letters.
 */
package weldetec.changepassword

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class WeldeTecPasswordValidationTest {
    @Test
    fun latinNeedsLettersAndOnlyLatinOnes() {
        assertTrue(WeldeTecPasswordValidation.isLatin("Pass12!"))
        assertFalse(WeldeTecPasswordValidation.isLatin("1234"))
        assertFalse(WeldeTecPasswordValidation.isLatin("Пароль1"))
    }
}
