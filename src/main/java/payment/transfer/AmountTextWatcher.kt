package payment.transfer

import android.text.Editable
import android.text.TextWatcher

class AmountTextWatcher(val fragment: PhonePaymentFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Each edit passes the raw text to the view model, which asks for the commission once typing
     * pauses.
     */
    override fun afterTextChanged(s: Editable) {
        val viewModel = this.fragment.viewModel
        val amount = s.toString()
        viewModel.amountChanged(amount)
        this.fragment.updateLabel()
    }
}
