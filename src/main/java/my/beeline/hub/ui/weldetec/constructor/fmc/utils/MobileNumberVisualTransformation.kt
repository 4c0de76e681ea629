/*
 * Displays raw digits in a Compose field shaped as +7 (000) 000 00 00 without changing the stored
 * text. filter caps input at the mask's slot count, walks input and mask together inserting
 * literal runs before digits, and returns a MobileNumberOffsetMapping built from the same mask and
 * placeholder so cursor positions follow the inserted characters.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class MobileNumberVisualTransformation : VisualTransformation {

    private val mask = "+7 (000) 000 00 00"
    private val placeholder = '0'
    /**
     * Ten '0' slots, so at most ten characters are shown.
     */
    private val placeholderCount = mask.fold(0) { acc, char ->
        if (char == placeholder) acc + 1 else acc
    }

    override fun filter(text: AnnotatedString): TransformedText {
        // Limit the input if needed
        val inputText = if (text.length > placeholderCount) {
            text.take(placeholderCount)
        } else {
            text
        }

        // Format the input
        val formatted = buildAnnotatedString {
            if (inputText.isNotEmpty()) {
                var textIndex = 0
                var maskIndex = 0
                while (textIndex < inputText.length && maskIndex < mask.length) {
                    // Append non-edit character to the text if needed
                    if (mask[maskIndex] != placeholder) {
                        // Input never exceeds the slot count, so a placeholder always lies ahead;
                        // literals are added only before a digit, so 70 shows as +7 (70.
                        val nextPlaceholderIndex = mask.indexOf(placeholder, maskIndex)
                        append(mask.substring(maskIndex, nextPlaceholderIndex))
                        maskIndex = nextPlaceholderIndex
                    }
                    append(inputText[textIndex])
                    textIndex++
                    maskIndex++
                }
            }
        }

        // TransformedText and OffsetMapping
        return TransformedText(formatted, MobileNumberOffsetMapping(mask, placeholder))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileNumberVisualTransformation) return false
        if (mask != other.mask) return false
        return placeholder == other.placeholder
    }

    /**
     * Hashes the mask alone, which stays consistent with equals.
     */
    override fun hashCode(): Int = mask.hashCode()
}
