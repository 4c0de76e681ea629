package my.beeline.hub.ui.weldetec.constructor.fmc.utils

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Cursor mapping for [MobileNumberVisualTransformation]: each typed digit fills the next
 * [placeholder] of [mask], and the literals before a slot show only once that slot is filled.
 */
class MobileNumberOffsetMapping(
    private val mask: String,
    private val placeholder: Char,
) : OffsetMapping {

    private val slots = mask.indices.filter { mask[it] == placeholder }

    override fun originalToTransformed(offset: Int): Int =
        if (offset <= 0) 0 else slots[minOf(offset, slots.size) - 1] + 1

    override fun transformedToOriginal(offset: Int): Int =
        slots.count { it < offset }
}
