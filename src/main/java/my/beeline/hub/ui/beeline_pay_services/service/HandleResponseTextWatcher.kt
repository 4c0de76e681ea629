/*
 * Copies a recipient field's text into the view model after every edit, storing the same raw
 * string as both the recipient id and the displayed recipient; the fragment uses it for fields
 * without masks.
 */
package my.beeline.hub.ui.beeline_pay_services.service

import android.text.Editable
import android.text.TextWatcher

class HandleResponseTextWatcher(val fragment: ServiceVelviViaFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.recepientId = s.toString()
        fragment.viewModel.receipientDisplay = s.toString()
    }
}
