/*
 * Pushes each edit of the amount field into the fragment's view model, then refreshes the
 * commission label and resets the hint text. The other two callbacks do nothing.
 */
package app.payment.repeat

import my.beeline.hub.R
import android.text.Editable
import android.text.TextWatcher

class AmountTextWatcher(private val fragment: PaymentRepeatFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        fragment.viewModel.amountChanged(s.toString())

        fragment.bindLabel()
        val bdnng = fragment.binding

        bdnng.hintText.text = fragment.getString(R.string.default_empty_text)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
