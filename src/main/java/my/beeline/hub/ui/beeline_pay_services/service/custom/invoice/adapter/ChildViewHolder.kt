/*
 * Binds one editable invoice line: it shows the title and amount, writes each edit back into the
 * InvoiceItem and then tells the item's callback. Whoever holds that callback reads the new amount
 * from the same object. A button on the row shows a short informational toast.
 */
package my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import my.beeline.hub.R
import my.beeline.hub.databinding.AdapterDortedorInvoiceFieldBinding
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class ChildViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding = AdapterDortedorInvoiceFieldBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        // Tells RecyclerView not to reuse this holder for other positions, so the listener added
        // below stays with the item it was bound to.
        setIsRecyclable(false)
        if (item is ChildModel) {
            with(binding) {
                tvTitle.text = item.invoice.title
                // A null amount shows an empty field rather than a number.
                item.invoice.amount?.let {
                    etContent.setText(it.toString())
                } ?: etContent.setText("")
                // The listener is added after the setText above, so filling the field does not
                // fire it.
                etContent.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) {
                            // do nothing
                        }

                        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                            // do nothing
                        }

                        override fun afterTextChanged(p0: Editable?) {
                            // Text that does not parse, such as an empty field or "12,5", stores
                            // null, while "12.5" stores 12.5. The amount is set before the
                            // callback runs, so the callback sees the new value.
                            item.invoice.amount = p0.toString().toDoubleOrNull()
                            item.callback.onAmountChanged(item)
                        }
                    }
                )
                btnInfo.setOnClickListener {
                    Toast.makeText(
                        containerView.context,
                        R.string.dortedor_description_info,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            // Any other item leaves the row without a click handler.
            binding.root.setOnClickListener(null)
        }
    }
}
