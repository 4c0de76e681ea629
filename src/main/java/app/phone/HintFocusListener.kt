package app.phone

import android.view.View
import android.widget.EditText

/**
 * Toggles the EditText hint between "0" and "" on focus change.
 */
class HintFocusListener : View.OnFocusChangeListener {
    /**
     * Assumes the listener is only attached to EditText views; any other view throws
     * ClassCastException.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val et = v as EditText
        et.hint = if (hasFocus) "0" else ""
    }
}
