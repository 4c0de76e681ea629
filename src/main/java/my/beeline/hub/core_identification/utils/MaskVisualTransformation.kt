/*
 * Formats raw text-field input by inserting the mask's literal characters between the input
 * characters, and maps cursor offsets between the raw and formatted text. The offset mapping
 * ignores the text itself and works only by counting '#' slots in the mask.
 */
package my.beeline.hub.core_identification.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.math.abs

// '#' in the mask marks a slot for an input character; any other mask character is inserted as-is
class MaskVisualTransformation(private val mask: String) : VisualTransformation {

    private val literalIndices = mask.indices.filter { mask[it] != '#' }

    override fun filter(text: AnnotatedString): TransformedText {
        var out = ""
        var maskIndex = 0

        for (char in text) {
            // Literals are added only before an input character, so mask "##-##" with "1234" gives
            // "12-34", but "12" gives just "12" with no trailing dash.
            while (maskIndex in literalIndices) out += mask[maskIndex++]
            out += char
            maskIndex++
        }

        return TransformedText(AnnotatedString(out), object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                val off = abs(offset)
                if (off == 0) return 0

                var offsetE = 0
                var maskE = mask

                // For mask "##-##", raw offset 3 reaches its third slot at index 3, keeps "##-"
                // and returns 4.
                for (i in mask.indices) {
                    if (maskE[i] == '#') offsetE++

                    if (offsetE >= off) {
                        maskE = maskE.substring(0, i)
                        break
                    }
                }
                return maskE.length + 1
            }

            override fun transformedToOriginal(offset: Int): Int {
                return mask.take(abs(offset)).indices.count { mask[it] == '#' }
            }

        })
    }

}
