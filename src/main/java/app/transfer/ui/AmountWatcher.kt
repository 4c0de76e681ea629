/*
 * Forwards each finished edit of the amount field to the view model's amountChanged, then rewrites
 * the fragment's labels; the other two callbacks do nothing.
 */
package app.transfer.ui

import android.text.Editable
import android.text.TextWatcher

class AmountWatcher(private val fragment: TransferFragment) : TextWatcher {

    override fun afterTextChanged(editable: Editable) {
        fragment.viewModel.amountChanged(editable.toString())
        fragment.updateLabels()
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
}
