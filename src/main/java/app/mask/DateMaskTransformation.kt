package app.mask

import app.format.DigitSlotCounter
import B1.b_2
import G1.T_2
import G1.V_2

/**
 * Mask for day.month.year input; the incoming text holds only digits and separators are inserted
 * around them.
 */
class DateMaskTransformation : V_2 {

    private val numberMask = "##.##.####"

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

    override fun a(text: b_2): T_2 {
        var out = ""
        var maskIndex = 0
        text.b.forEach { char ->
            while (separatorIndices.contains(maskIndex)) {
                out += numberMask[maskIndex]
                maskIndex++
            }
            out += char
            maskIndex++
        }

        // Offsets between raw and masked text are mapped by DigitSlotCounter over this mask.
        return T_2(b_2(out), DigitSlotCounter(this))
    }
}
