package my.beeline.hub.libraries.edittext.amount

import android.text.InputFilter
import android.text.Spanned

class AmountFormatInputFilter(private val digitCount: Int = 6) : InputFilter {

    private val allowedDigits = hashSetOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Length of the existing text, not of the text after the edit.
        val dadotend = dest.length

        /* Filter 001 Too much input before the dot */
        if (dest.contains(".")) {
            val indexOfDot = dest.indexOf(".")
            if (dest.subSequence(0, indexOfDot).toString().length > digitCount) {
                return ""
            }
            //For changing inputs like 12.55 -> 125.5 and 125.5 -> 1.255
            if (dend < indexOfDot && dest.subSequence(0, indexOfDot).toString().length == digitCount) {
                return ""
            }
        } else {
            // Without a dot and at the digit limit, only a dot is accepted.
            if (dadotend == digitCount) {
                if (source != ".") {
                    return ""
                }
            }
        }

        /* Filter 002 No 0 in front of existing input */
        if (source == "0" && dend == 0 && dstart == 0 && dadotend > 0) {
            return ""
        } else {
            /* Filter 003 First must not be . */
            if (dadotend == 0) {
                if (source == ".") {
                    return ""
                }
            } /*Filter 4 - Forbid the user to input a digit after a single zero*/
        }
        // After a lone "0" only a dot or comma may follow, never a second digit.
        if ("0" == dest.toString() && allowedDigits.contains(source.toString())) {
            return ""
        }

        /*Filter 005 Forbid more than two digits after the dot*/
        var dotindex = -1

        // A comma is treated as a decimal separator here, though the checks above look only for a
        // dot.
        for (i in 0 until dadotend) {
            val c = dest[i]
            if (c == '.' || c == ',') {
                dotindex = i
                break
            }
        }
        if (dotindex >= 0) {
            // protects against many dots
            if (source == "." || source == ",") {
                return ""
            }
            // if the cursor is before the dot
            if (dend <= dotindex) {
                return null
            }
            // With "1.25" the separator is at 1 and 4 - 1 = 3, so a third decimal is refused.
            if (dadotend - dotindex > 2) {
                return ""
            }
        }
        return null
    }
}
