/*
 * Adapts the three-method TextWatcher interface to one callback: the before and during events do
 * nothing, and only the final text is forwarded as a String.
 */
package app.callbacks5

import android.text.Editable
import android.text.TextWatcher

// Passes the edited text on after each change
class AmountTextWatcher : TextWatcher {

    private var afterTextChanged: ((String) -> Unit)? = null

    constructor(afterTextChanged: (String) -> Unit) {
        this.afterTextChanged = afterTextChanged
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // A null Editable reaches the callback as the string "null", because Kotlin's toString on
        // a nullable value returns that text.
        afterTextChanged?.invoke(editable.toString())
    }
}
