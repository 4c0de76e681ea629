/*
 * MaskedTextTransformer takes the first MaskRule whose predicate accepts the raw text and lays the
 * text's characters into that rule's "#" slots, mapping cursor offsets both ways. The first rule
 * is for up to 10 characters not starting with "7". The second takes any all-digit text and
 * prefixes "+7 (".
 */
package text.mask

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

class MaskedTextTransformerTest {
    private val transformer = MaskedTextTransformer(
        listOf(
            MaskRule("### ### ## ##", { it.length <= 10 && !it.startsWith("7") }),
            MaskRule("+7 (###) ### ## ##", { it.all(Char::isDigit) }),
        )
    )

    @Test
    fun firstMatchingRuleMasksTheDigitsAndMapsCursorOffsets() {
        // "7071234567" starts with "7", so the first rule refuses it and the second fills all 10
        // slots. Offset 3, after "707", lands at 7 in "+7 (707", and 7 maps back to 3.
        val masked = transformer.filter(AnnotatedString("7071234567"))
        assertEquals("+7 (707) 123 45 67", masked.text.text)
        assertEquals(7, masked.offsetMapping.originalToTransformed(3))
        assertEquals(3, masked.offsetMapping.transformedToOriginal(7))

        // Six characters that don't start with "7" take the first rule, which fills "### ###" and
        // leaves off the unused slots.
        assertEquals("123 456", transformer.filter(AnnotatedString("123456")).text.text)
        // Input beyond the mask's capacity is dropped.
        assertEquals("+7 (707) 123 45 67", transformer.filter(AnnotatedString("707123456789")).text.text)
    }

    @Test
    fun cursorAfterInputBeyondTheMaskStaysInsideTheMaskedText() {
        val masked = transformer.filter(AnnotatedString("707123456789"))
        // Offset 12, the end of the raw text, maps to 18, the end of "+7 (707) 123 45 67", rather
        // than past it.
        assertEquals(masked.text.length, masked.offsetMapping.originalToTransformed(12))
    }

    @Test
    fun textNoRuleAcceptsStaysAsItIs() {
        val unchanged = transformer.filter(AnnotatedString("abc"))
        assertEquals("abc", unchanged.text.text)
        // The text comes back as typed, so the mapping is one to one: 2 stays 2.
        assertEquals(2, unchanged.offsetMapping.originalToTransformed(2))
    }
}
