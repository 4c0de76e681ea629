/*
 * Builds a PIN one digit at a time, never going past maxLength.
 */
package my.beeline.hub.ui.auth.pin.domain

class PinBuilder(
    private val maxLength: Int = 4,
    initialPin: String = ""
) {

    /**
     * initialPin is taken as given, even if it is longer than maxLength.
     */
    private val builder = StringBuilder(initialPin)

    val length: Int
        get() = builder.length

    val string: String
        get() = builder.toString()

    // Returns true while more digits can still be entered
    fun append(digit: Int): Boolean {
        if (length >= maxLength) return false
        builder.append(digit)
        // Example with maxLength 4: the third digit returns true, the fourth returns false, and a
        // fifth is ignored and returns false.
        return length < maxLength
    }

    fun clear() {
        builder.clear()
    }

    fun deleteLast() {
        // Does nothing on an empty PIN.
        if (builder.isEmpty()) return
        builder.deleteCharAt(builder.lastIndex)
    }
}
