/*
 * Copies each edit of the fragment's amount input into its view model, where it becomes the
 * manually typed account number.
 */
package app.jalvolor

import android.text.Editable
import android.text.TextWatcher

class PhoneNumberWatcher(private val fragment: TransportPaymentFragment): TextWatcher{

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        fragment.viewModel.apply {
            val length = s.toString().length
            // isLoading is true only for 1 to 6 characters, so empty text or 7 or more characters
            // set it false.
            isLoading.set(length in 1..6)
            accountNumberText = s.toString()
            paymentMode = "MANUAL"
        }
    }
}
