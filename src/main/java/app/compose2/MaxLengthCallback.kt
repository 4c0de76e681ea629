package app.compose2

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Invoked whenever the input text changes; passes the new text to [onTextChange] only while it
 * stays within [maxLength] characters.
 */
class MaxLengthCallback(val maxLength: Int, val onTextChange: (String) -> Unit) :
    (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        // Over-long text is dropped whole, not cut: with maxLength 4, pasting "12345" keeps the
        // previous text.
        if (it.text.length <= maxLength) onTextChange(it.text)
    }
}
