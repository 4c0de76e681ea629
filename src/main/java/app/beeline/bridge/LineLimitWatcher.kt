/*
 * Stops the PaymentFragment comment field growing past two lines: after each edit, if its laid-out
 * text spans more than two lines, the last character is deleted.
 */
package app.beeline.bridge

import android.text.Editable
import android.text.TextWatcher

/**
 * Ограничение ввода по количеству строк
 */
class LineLimitWatcher(private val owner: PaymentFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Before the field is laid out, no trimming happens.
        if (owner.binding.etComment.layout != null)
            if (owner.binding.etComment.layout.lineCount > 2) owner.binding.etComment.text.delete(owner.binding.etComment.text.length - 1,
                    owner.binding.etComment.text.length)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
