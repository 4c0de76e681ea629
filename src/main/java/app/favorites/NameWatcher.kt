/*
 * Keeps the rename screen's continue button enabled only while the name field holds non-blank
 * text; the other two callbacks do nothing.
 */
package app.favorites

import android.text.Editable
import android.text.TextWatcher

class NameWatcher(val fragment: RenameFavoriteFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        fragment.binding.btnContinue.isEnabled = !editable.isNullOrBlank()
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
}
