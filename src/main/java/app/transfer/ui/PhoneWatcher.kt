/*
 * Tracks the recipient phone field. Every edit is stored in the view model. The three recipient
 * status views are toggled so that only the loader can be visible, and only while a lookup runs.
 */
package app.transfer.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class PhoneWatcher(private val fragment: TransferFragment) : TextWatcher {

    override fun afterTextChanged(editable: Editable) {
        fragment.viewModel.phoneInput =(editable.toString())
        // Exactly 10 characters starts a lookup. Typing the 10th digit shows the loader and calls
        // checkFttbLogin. Deleting one digit hides all three views without cancelling anything.
        if (editable.length == 10) {
            fragment.binding.recipientErrorView.visibility = View.GONE
            fragment.binding.recipientInfoView.visibility = View.GONE
            fragment.binding.recipientLoader.visibility = View.VISIBLE

            fragment.viewModel.checkFttbLogin(editable.toString())
        } else {
            fragment.binding.recipientLoader.visibility = View.GONE
            fragment.binding.recipientErrorView.visibility = View.GONE
            fragment.binding.recipientInfoView.visibility = View.GONE
        }
    }
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
}
