/*
 * Formats raw date characters for display by inserting the mask's separator characters as their
 * slots come up. filter builds the display string and pairs it with a DigitSlotCounter built from
 * this transformation.
 */
package app.mask

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.format.DigitSlotCounter

class DateMaskTransformation : VisualTransformation {

    internal val numberMask = "##.##.####"

    // Positions of the mask's separator characters
    private val separatorIndices = numberMask.toList()
        .mapIndexed { index, c ->
            if (c != '#') {
                index
            } else {
                null
            }
        }
        .filterNotNull()

    override fun filter(text: AnnotatedString): TransformedText {
        var out = ""
        var maskIndex = 0
        text.text.forEach { char ->
            while (separatorIndices.contains(maskIndex)) {
                out += numberMask[maskIndex]
                maskIndex++
            }
            out += char
            maskIndex++
        }

        return TransformedText(AnnotatedString(out), DigitSlotCounter(this))
    }
}
