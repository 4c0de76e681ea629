/*
 * Shows field text through the first mask rule that matches it, inserting the rule's literal
 * characters between the typed characters. It also supplies an offset mapping so the cursor moves
 * between raw and masked positions. Text that no rule matches is shown unchanged.
 */
package text.mask

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.math.absoluteValue

/**
 * Transformer that allows to define [MaskRule] and generate masked text (if masks are matching).
 * [MaskRule] defines how a raw value is converted to the masked format.
 */
open class MaskedTextTransformer(val masks: List<MaskRule>) : VisualTransformation {
    final override fun filter(text: AnnotatedString): TransformedText =
        findMask(text.text)?.let { mask ->
            val textToMask = mask.extract(text.text)
            val limitedValue = textToMask.take(mask.maxLength)

            val maskText = mask.mask
            // Positions that hold literal characters: for the mask "(###)" with placeholder '#',
            // this is {0, 4}.
            val supportedIndices = maskText.indices
                .filterNot { maskText[it] == mask.placeholder }
                .toSet()
            val result = buildAnnotatedString {
                var maskIndex = 0
                // Literals are written before each typed character, so "12" becomes "(12", and
                // literals after the last typed character are not written.
                limitedValue.forEach { char ->
                    while (maskIndex in supportedIndices) {
                        append(maskText[maskIndex])
                        maskIndex++
                    }
                    append(char)
                    maskIndex++
                }
            }
            TransformedText(
                result,
                MaskOffsets(mask)
            )
        } ?: TransformedText(
            text,
            OffsetMapping.Identity
        )

    fun findMask(text: String): MaskRule? = masks.firstOrNull { it.predicate(text) }

    /**
     * Offset mapping between source text positions and masked text positions.
     */
    class MaskOffsets(val mask: MaskRule) : OffsetMapping {
        /**
         * Counts the placeholders in the first offset mask characters: offset 3 in "(12" covers
         * "(##", which gives 2.
         */
        override fun transformedToOriginal(offset: Int): Int {
            return mask.mask
                .take(offset.absoluteValue)
                .count { it == mask.placeholder }
        }

        override fun originalToTransformed(offset: Int): Int {
            if (offset == 0) return 0
            val value = minOf(offset.absoluteValue, mask.maxLength)
            val maskText = mask.mask
            var counter = 0
            // Walks the mask until the placeholder count reaches the raw offset, then adds one:
            // offset 2 stops at the second '#' after "(#", which gives 2 + 1 = 3.
            return maskText.takeWhile {
                if (it == mask.placeholder) {
                    counter++
                }
                counter < value
            }.length + 1 // simulate literal insert
        }
    }
}
