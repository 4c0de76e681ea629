/*
 * An EditText for entering amounts. It reads a decimal-count attribute and an integer-only flag
 * from XML. It installs a DecimalInputFilter built from that count and picks a number keyboard
 * with or without a decimal point.
 */
package my.beeline.hub.libraries.edittext.amount

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import input.DecimalInputFilter
import my.beeline.hub.R

class AmountEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    private val integerOnly: Boolean

    init {
        // Attribute indices 0 and 1 follow the order of R.styleable.AmountEditText; reordering
        // that array changes which value each getInt/getBoolean reads.
        val array = this.context.obtainStyledAttributes(attrs, R.styleable.AmountEditText)
        integerOnly = array.getBoolean(1, false)
        // When the attribute is not set in XML, the filter allows 6 decimal places.
        val decimalCount = array.getInt(0, 6)
        array.recycle()
        // This assignment replaces the whole filter array, so any filters set from XML, such as a
        // maxLength, are dropped.
        filters = arrayOf<InputFilter>(DecimalInputFilter(decimalCount))
        inputType = if (integerOnly) InputType.TYPE_CLASS_NUMBER
        else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }
}
