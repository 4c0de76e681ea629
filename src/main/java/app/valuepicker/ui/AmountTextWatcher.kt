/*
 * Routes edits of one text field by an integer mode. Mode 0 pushes the finished text into a
 * PaymentRepeatFragment's view model and refreshes its labels; every other mode calls a
 * PhonePaymentFragment after each edit. The casts in afterTextChanged mean the fragment passed in
 * must match the mode, or a ClassCastException is thrown.
 */
package app.valuepicker.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import payment.transfer.PhonePaymentFragment

// mode 0 watches the amount of PaymentRepeatFragment; any other mode keeps the PhonePaymentFragment input at two lines
class AmountTextWatcher(
    private val mode: Int,
    private val fragment: Fragment
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) = when (mode) {
        // Only mode 0 reaches a handler here; other modes return Unit and do nothing.
        0 -> handleBeforeChange(start, count, after, s)
        else -> Unit
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) = when (mode) {
        0 -> handleChange(start, before, count, s)
        else -> Unit
    }

    override fun afterTextChanged(s: Editable?) = when (mode) {
        // Sets the progress flag, then emits the whole current text on digits, then rewrites the
        // labels.
        0 -> {
            (fragment as PaymentRepeatFragment).viewModel.run {
                progress.set(true)
                digits.onNext(s.toString())
                fragment.setLabels()
            }
        }
        else -> (fragment as PhonePaymentFragment).keepCommentTwoLines()
    }

    private fun handleBeforeChange(start: Int, count: Int, after: Int, s: CharSequence) {}

    private fun handleChange(start: Int, before: Int, count: Int, s: CharSequence) {}

}
