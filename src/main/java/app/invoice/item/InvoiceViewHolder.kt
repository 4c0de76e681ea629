/*
 * Binds an invoice entry to an amount input row. The invoice title becomes the hint and the
 * current amount becomes the text. A watcher writes edits back to the invoice, and the clear
 * button empties the field.
 */
package app.invoice.item

import android.view.View
import app.binding2.AmountInputBaseBinding
import app.display.DisplayViewHolder
import my.beeline.hub.utils.Event

class InvoiceViewHolder(containerView: View) :
    DisplayViewHolder(containerView) {

    private val binding = AmountInputBaseBinding.bind(containerView)

    override fun bind(position: Int, item: Any) {
        // The holder is marked not recyclable, so RecyclerView does not reuse this row for another
        // item.
        isRecyclable = false

        if (item is InvoiceChildModel) {
            binding.apply {
                val invoice = item.invoice
                hintText.text = invoice.getTitle()
                // A null amount shows as empty text, while an amount of 5 shows as "5.0".
                amountInput.setText(invoice.getAmount()?.toDouble()?.toString() ?: "")
                // The watcher is added after setText, so filling in the initial value does not
                // fire this watcher.
                amountInput.addTextChangedListener(AmountTextWatcher(item))
                val callback = item.callback
                clearButton.setOnClickListener {
                    // Empties the input, which the text watcher applies to the amount, then signals a change.
                    amountInput.setText("")
                    callback.owner.amountChanged.value = Event(Unit)
                }
            }
        } else {
            // Rows that are not invoice entries get their click listener removed.
            binding.root.setOnClickListener(null)
        }
    }

    companion object {
        /**
         * This row type is 0 in the list adapter.
         */
        const val viewType: Int = 0
    }
}
