/*
 * Reformats an EditText's number as the user types, grouping integer digits in threes with a space
 * and keeping the locale's decimal marker. On each edit, afterTextChanged detaches the watcher and
 * puts "0" before a leading marker. It then cuts extra leading zeros, removes the old separators,
 * regroups the digits and reattaches the watcher. The cursor's distance from the end is saved in
 * beforeTextChanged and restored afterwards. The separator and marker live in the companion, are
 * set by every instance's init and are shared by all instances, so getOriginalString needs an
 * instance to have been built first.
 */
package my.beeline.hub.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.DecimalFormat

class ThousandSeparatorTextWatcher(
    val editText: EditText
) : TextWatcher {

    /**
     * Distance of the cursor from the end of the text, so the cursor keeps its place after
     * separators are added or removed.
     */
    private var cursorOffset = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        cursorOffset = editText.text.toString().length - editText.selectionStart
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        try {
            // Detaching stops the setText calls below from firing this watcher again from inside
            // itself.
            editText.removeTextChangedListener(this)
            val originalString = editText.text.toString()
            if (originalString != "") {
                if (originalString.startsWith(decimalMarker)) {
                    // A leading decimal marker gets a "0" in front of it, so the number always
                    // has an integer part.
                    editText.setText("0$originalString")
                }

                // Keeps one zero from a run of leading zeros: "007" becomes "07" and "000" becomes
                // "0".
                if (originalString.startsWith("0")) {
                    if (!originalString.startsWith("0$decimalMarker")) {
                        var leadingZeroCounter = 0
                        for (char in originalString) {
                            if (char == '0') {
                                leadingZeroCounter++
                            } else {
                                break
                            }
                        }
                        var newNumber: String = originalString[0].toString()
                        if (leadingZeroCounter != 0) {
                            newNumber = originalString[0] + originalString.substring(leadingZeroCounter)
                        }

                        editText.setText(newNumber)
                    }
                }

                // Reads the text again because the steps above may have replaced it.
                val cleanString = editText.text.toString().replace(thousandSeparator.toRegex(), "")

                if (originalString != "") {
                    editText.setText(getDecimalFormattedString(cleanString))
                }

                editText.setSelection(editText.text.toString().length)
            }

            // Overrides the end position set above; for example, "1234" with the cursor at the end
            // has offset 0, so the cursor goes to 5 in "1 234".
            editText.setSelection(editText.text.toString().length - cursorOffset)
            editText.addTextChangedListener(this)
        } catch (nfe: Exception) {
            nfe.printStackTrace()
            // Any exception, such as one from setSelection with a position out of range, is
            // printed and the watcher is reattached so later edits are still formatted.
            editText.addTextChangedListener(this)
        }
    }

    companion object {

        lateinit var thousandSeparator: String
        lateinit var decimalMarker: String

        fun getOriginalString(string: String) = string.replace(thousandSeparator, "")

        /**
         * For example, "1234567.5" with marker "." gives "1 234 567.5". With no marker, or with
         * more than one, the whole value is grouped as the integer part.
         */
        private fun getDecimalFormattedString(value: String): String {
            var lp = value
            var fp: String? = null
            // Splits on the locale's decimal marker into integer and fraction parts.
            val sp = value.split(decimalMarker).toTypedArray()
            if (sp.size == 2) {
                lp = sp[0]
                fp = sp[1]
            }
            var formatted = ""
            var counter = 0
            var i = lp.length - 1
            // Walk the integer part from the end, inserting a separator every three digits
            while (i > -1) {
                formatted = lp[i].toString() + formatted
                counter++
                if (counter == 3 && i > 0) {
                    // The i > 0 check keeps a separator off the front, so "123" stays "123" and
                    // does not become " 123".
                    formatted = thousandSeparator + formatted
                    counter = 0
                }
                i--
            }
            if (fp != null) {
                formatted = "$formatted$decimalMarker$fp"
            }
            return formatted
        }
    }

    /**
     * Takes the decimal separator from a DecimalFormat for the default locale and fixes the
     * thousands separator to a space, overwriting the shared companion values.
     */
    init {
        val decimalFormatDouble = DecimalFormat("#,###")
        decimalFormatDouble.isDecimalSeparatorAlwaysShown = true
        thousandSeparator = " "
        decimalMarker = Character.toString(decimalFormatDouble.decimalFormatSymbols.decimalSeparator)
    }
}
