/*
 * Input filter for a decimal amount that returns an empty string to reject the typed text and null
 * to accept it. It caps the digits before the separator at maxDigits, blocks a leading zero and a
 * second separator, and allows at most two digits after the separator.
 */
package input

import android.text.InputFilter
import android.text.Spanned

class DecimalInputFilter(private val maxDigits: Int) : InputFilter {
	private val allowedDigits = hashSetOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")

	override fun filter(
		source: CharSequence,
		start: Int,
		end: Int,
		dest: Spanned,
		dstart: Int,
		dend: Int
	): CharSequence? {
		var separatorIndex = -1
		val destLen = dest.length
		if (dest.contains(".")) {
			val dotIndex = dest.indexOf(".")
			if (dest.subSequence(0, dotIndex).toString().length > maxDigits || dend < dotIndex && dest.subSequence(
					0,
					dotIndex
				).toString().length == maxDigits
			) {
				return ""
			}
		} else if (destLen == maxDigits && source != ".") {
			return ""
		}
		if (source == "0" && dend == 0 && dstart == 0 && destLen > 0 || destLen == 0 && source == ".")
			return ""
		if ("0" == dest.toString() && allowedDigits.contains(source.toString()))
			return ""
		// find the separator index
		for (i in 0 until destLen) {
			if (dest[i] == ',' || dest[i] == '.') {
				separatorIndex = i
				break
			}
		}
		// disallow a second separator and more than 2 digits after the separator
		if (separatorIndex >= 0) {
			if (source == ".") return ""
			if (source == ",") return ""
			// With dest "12.34", separatorIndex is 2 and dend is 5; destLen minus 2 is 3, which is
			// more than 2, so a third fraction digit is refused.
			if (dend > separatorIndex && destLen - separatorIndex > 2) {
				return ""
			}
		}
		return null
	}

}
