/*
 * Formats up to ten entered characters as a phone number. It places them into MASK's '0' slots and
 * inserts the mask's literal text before each slot as that slot is reached. Only the display
 * changes. The cursor mapping comes from MobileNumberOffsetMapping, built from the same mask and
 * slot character.
 */
package phone.mask2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import my.beeline.hub.ui.weldetec.constructor.fmc.utils.MobileNumberOffsetMapping

class PhoneMaskTransformation : VisualTransformation {

    /**
     * MASK has ten '0' slots, so maxLength is 10 and longer input is cut to its first ten
     * characters.
     */
    val maxLength = MASK.count { it == '0' }

    override fun filter(text: AnnotatedString): TransformedText {
        val annotatedText = if (text.text.length > maxLength) {
            require(maxLength >= 0) { "Requested character count $maxLength is less than zero." }
            text.subSequence(0, maxLength.coerceAtMost(text.text.length))
        } else {
            text
        }
        val outAnnotatedStringBuilder = StringBuilder(MASK.length)
        val rawModifiedString = annotatedText.text
        if (rawModifiedString.isNotEmpty()) {
            var rawPosition = 0
            var maskPosition = 0
            // For input "70", position 0 is '+', so "+7 (" is appended up to the slot at index 4,
            // then '7'. The slot at 5 takes '0', giving "+7 (70". Literals after the last entered
            // character are never appended.
            while (rawPosition < rawModifiedString.length && maskPosition < MASK.length) {
                if (MASK[maskPosition] != '0') {
                    val nextDigit = MASK.indexOf('0', maskPosition)
                    outAnnotatedStringBuilder.append(MASK.substring(maskPosition, nextDigit))
                    maskPosition = nextDigit
                }
                outAnnotatedStringBuilder.append(rawModifiedString[rawPosition++])
                maskPosition++
            }
        }

        val filteredAnnotatedString = outAnnotatedStringBuilder.toString()

        // The offset mapping follows MASK's digit slots, whatever length was entered.
        return TransformedText(AnnotatedString(filteredAnnotatedString, ArrayList()), MobileNumberOffsetMapping(MASK, '0'))
    }

    /**
     * Any two instances compare equal and share one constant hash, so a new instance counts as the
     * same transformation.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is PhoneMaskTransformation
    }

    override fun hashCode(): Int {
        return -430509507
    }

    companion object {
        private const val MASK = "+7 (000) 000 00 00"
    }
}
