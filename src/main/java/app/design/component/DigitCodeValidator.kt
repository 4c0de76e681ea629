/*
 * Acts as a text-change callback for a digit code: digit-only text up to maxLength goes to
 * onComplete, and full-length text hides the keyboard.
 */
package app.design.component

import androidx.compose.ui.platform.SoftwareKeyboardController

class DigitCodeValidator(
    val maxLength: Int,
    val onComplete: (String) -> Unit,
    val keyboardController: SoftwareKeyboardController?
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        if (text.length <= maxLength) {
            // Empty text passes all(), so onComplete receives "", while text longer than maxLength
            // is ignored completely.
            if (text.all { character -> character in '0'..'9' }) onComplete(text)

            // This check runs even for non-digit text, so with maxLength 4 the input "12a4" hides
            // the keyboard without calling onComplete.
            if (text.length >= maxLength) keyboardController?.hide()
        }
    }
}
