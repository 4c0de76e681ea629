/*
 * Describes one input field of a payment form: an input regex, length and value limits, and
 * optional allowed values. It implements java.io.Serializable so it can be passed as a serialized
 * object.
 */
package my.beeline.hub.data.models.beeline_pay.service

import java.io.Serializable

class UIField : Serializable {

    var name: String? = null
    var internalName: String? = null
    var inputRegex: String? = null
    private var maxLength: Int? = null
    private var minLength: Int? = null
    var maxValue: Int? = null
        private set
    var minValue: Int? = null
        private set
    var allowedValues: Array<String>? = null
        private set

    /**
     * Returns 0 instead of null when no maximum length is set, so callers always get a number.
     */
    fun getMaxLength(): Int? {
        if (maxLength != null) {
            return maxLength as Int
        }
        return 0
    }

    fun getMinLength(): Int? {
        if (minLength != null) {
            return minLength as Int
        }
        return 0
    }

    fun setMaxValue(maxValue: Int) {
        this.maxValue = maxValue
    }

    fun setMinValue(minValue: Int) {
        this.minValue = minValue
    }

    /**
     * True only when internalName is exactly AmountRange; the comparison is case-sensitive.
     */
    val isAmountRange: Boolean
        get() = internalName == "AmountRange"

    fun hasAllowedValues(): Boolean {
        return allowedValues!!.size > 0
    }

    fun isInputRecipientID(): Boolean {
        return internalName == "inputRecipientID"
    }
}
