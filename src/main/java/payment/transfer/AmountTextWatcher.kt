package payment.transfer

import android.text.Editable
import android.text.TextWatcher

class AmountTextWatcher(val fragment: PhonePaymentFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Each edit marks the form changed, passes the raw text to amountInput and clears the
     * prefilled flag, so later logic treats the amount as typed by the user.
     */
    override fun afterTextChanged(s: Editable) {
        val viewModel = this.fragment.getViewModel()
        val amount = s.toString()
        viewModel.formChanged.set(true)
        viewModel.amountInput.onNext(amount)
        viewModel.amountPrefilled = false
        this.fragment.updateLabel()
    }
}
