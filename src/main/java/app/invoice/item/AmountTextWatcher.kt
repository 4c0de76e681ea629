/*
 * Listens to an amount field and, after each edit, parses its text as a double and stores it on
 * the invoice item. It then posts a change event to the owning callback's amountChanged.
 */
package app.invoice.item

import android.text.Editable
import android.text.TextWatcher
import my.beeline.hub.utils.Event

class AmountTextWatcher(
    val item: Any
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // The item must be an InvoiceChildModel, or this cast throws.
        val item = item as InvoiceChildModel
        val amountText = s.toString()
        // Empty or unparsable text gives null, so the stored amount is cleared rather than left at
        // its old value.
        val amount = amountText.toDoubleOrNull()
        item.invoice.setAmount(amount)
        item.callback.owner.amountChanged.postValue(Event(Unit))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

}
