/*
 * Tests MaskVisualTransformation with a phone mask whose six # slots each take one digit, and
 * whose clearFormat strips every non-digit before the text is matched to the mask. filter renders
 * typed digits into the mask and maps cursor offsets. validate checks the cleaned text against the
 * mask's capacity.
 */
package my.beeline.hub.design.component.format

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MaskVisualTransformationTest {
    private val transformation = MaskVisualTransformation(
        listOf(Mask("+7 (###) ###", clearFormat = { text -> text.filter(Char::isDigit) }))
    )

    @Test
    fun filterPlacesTypedDigitsIntoTheMaskAndMapsOffsets() {
        // The five digits fill "+7 (" then 701, then ") ", then 12, giving 11 characters.
        val transformed = transformation.filter(AnnotatedString("70112"))
        assertEquals("+7 (701) 12", transformed.text.text)
        // The end of the 5-digit input maps to the end of the 11-character display, and back
        // again.
        assertEquals(11, transformed.offsetMapping.originalToTransformed(5))
        assertEquals(5, transformed.offsetMapping.transformedToOriginal(11))
    }

    @Test
    fun validateHoldsBackOverflowAndCompletesOnAFullMask() {
        var completed = 0
        var valid: String? = null
        // Seven digits exceed the six slots, so neither the value callback nor completion fires.
        transformation.validate("7011234", { completed++ }) { valid = it }
        assertNull(valid)

        transformation.validate("701", { completed++ }) { valid = it }
        assertEquals("701" to 0, valid to completed)

        transformation.validate("70-11-23", { completed++ }) { valid = it }
        // "70-11-23" cleans to the six digits "701123", which fill the mask, so the cleaned text
        // is passed on and completion fires once.
        assertEquals("701123" to 1, valid to completed)
    }
}
