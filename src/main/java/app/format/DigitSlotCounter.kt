package app.format

import androidx.compose.ui.text.input.OffsetMapping
import app.mask.DateMaskTransformation
import kotlin.math.abs

/**
 * Offsets between the raw digits and the date mask's text: each '#' of the mask is one digit slot,
 * every other mask character is a separator the transformation inserts.
 */
class DigitSlotCounter(private val transformation: DateMaskTransformation) : OffsetMapping {

    override fun originalToTransformed(offset: Int): Int {
        val mask = transformation.numberMask
        val off = abs(offset)
        if (off == 0) return 0
        var slots = 0
        for (i in mask.indices) {
            if (mask[i] == '#') slots++
            // The off-th digit sits at mask index i, so the cursor goes just after it.
            if (slots >= off) return i + 1
        }
        return mask.length + 1
    }

    // Counts the digit slots among the first offset mask characters.
    override fun transformedToOriginal(offset: Int): Int {
        val mask = transformation.numberMask
        return mask.take(abs(offset)).count { it == '#' }
    }
}
