package my.beeline.hub.design.component.format

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.math.absoluteValue

open class MaskVisualTransformation(
    private val masks: List<Mask>
) : VisualTransformation {
    /**
     * Если [candidateText] проходит валидацию, через [onValid] возвращается очищенная строка.
     */
    fun validate(candidateText: String, onComplete: (() -> Unit)? = null, onValid: (String) -> Unit) {
        // With no matching mask the raw text is accepted unchanged and onComplete is never called.
        val mask = findMask(candidateText) ?: return onValid(candidateText)
        val validatedText = mask.clearFormat(candidateText)

        // Longer input is not passed to onValid, so the caller keeps its previous value.
        if (validatedText.length > mask.slotCount) return // validatedText содержит лишние символы. Держим его в буфере, пока не поступит совместимая маска.
        if (validatedText.length == mask.slotCount) onComplete?.invoke() // validatedText соответствует маске.

        onValid(validatedText)
    }

    /**
     * Находит подходящую форматную маску для строки.
     */
    fun findMask(candidateText: String): Mask? {
        // The first mask whose condition holds wins, so list order sets priority.
        return masks.firstOrNull { it.condition(candidateText) }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val originalText = text.text
        val mask = findMask(originalText)

        if (mask == null) {
            return TransformedText(text, OffsetMapping.Identity)
        }

        // Input longer than the mask is cut to slotCount, which keeps it from running past the end
        // of maskString.
        val cleanedText = mask.clearFormat(originalText).take(mask.slotCount)

        val maskString = mask.maskString
        val staticCharIndices = maskString.indices.filter { maskString[it] != mask.slotChar }.toSet()

        val builder = AnnotatedString.Builder()
        var maskIndex = 0

        // Literal mask characters are written only before a typed character, so trailing literals
        // never appear until more input arrives.
        cleanedText.forEach { char ->
            while (maskIndex in staticCharIndices) {
                builder.append(maskString[maskIndex])
                maskIndex++
            }
            builder.append(char)
            maskIndex++
        }

        val formattedText = builder.toAnnotatedString()
        return TransformedText(formattedText, MaskOffsetMapping(mask))
    }

    class MaskOffsetMapping(private val mask: Mask) : OffsetMapping {

        override fun originalToTransformed(offset: Int): Int {
            val cleanedOffset = minOf(offset.absoluteValue, mask.slotCount)
            if (cleanedOffset == 0) {
                return 0
            }
            val slotChar = mask.slotChar
            val modifiedOffset = mask.maskString
                .run {
                    var slotCount = 0
                    indices.firstOrNull {
                        if (this[it] == slotChar) slotCount++
                        slotCount >= cleanedOffset
                    }
                        ?.let { substring(0, it) }
                        ?: this
                }
            // Returns the position just after the slot holding the offset-th character. For mask
            // "##-##" and offset 3, the third slot is at index 3, so the result is 4. An offset
            // past the last slot counts as the last slot.
            return modifiedOffset.length + 1
        }

        /**
         * Counts the slots before the transformed offset. For "##-##" and offset 4, "##-#" holds 3
         * slots, so the result is 3.
         */
        override fun transformedToOriginal(offset: Int): Int {
            return mask.maskString
                .take(offset.absoluteValue) // all + separators
                .count { it == mask.slotChar }
        }
    }
}
