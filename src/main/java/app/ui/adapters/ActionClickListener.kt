/*
 * Routes a view click to one of three handlers, chosen by an integer selector fixed at
 * construction, and casts the holder and argument to the types that branch needs. Selector 0
 * passes a transaction-history row's transaction to a callback. Selector 1 checks the autopayment
 * amount typed into a fragment and opens the confirmation screen. Any other value forwards a login
 * click with a view binding. If the selector and holder type don't match, the click fails with a
 * cast exception.
 */
package app.ui.adapters

import android.content.Intent
import android.view.View
import addaccount.AddAccountFragment
import my.beeline.hub.data.models.details.TransactionItem
import my.beeline.hub.payment.confirm_autopayment.ConfirmAutoPaymentActivity
import my.beeline.hub.payment.set_autopayment.SetAutopaymentFragment
import my.beeline.hub.databinding.FragmentAddAccountBinding
import app.webview.FormViewHolder

class ActionClickListener(
    holder: Any,
    listenerSelector: Int,
    listenerArg: Any
) : View.OnClickListener {

    val holder: Any
    val listenerSelector: Int
    val listenerArg: Any

    override fun onClick(view: View) {
        when (listenerSelector) {
            0 -> {
                // Rows whose model or transaction item is null ignore the click.
                val txItem =
                    (holder as TransactionHistoryHolder).model?.transactionItem ?: return
                (listenerArg as (TransactionItem) -> Unit).invoke(txItem)
            }
            1 -> {
                val root = (holder as SetAutopaymentFragment).binding
                // Digit strings too long for a Long also fail toLongOrNull and get the minimum-sum
                // error, so the toLong call below only sees parsable values. For example, 150 gets
                // the minimum error, 250000 the maximum error, and 5000 passes.
                val amount = root.etAmount.text.toString()
                // Accepted range is 200 to 200000 inclusive. A value that is not a whole number
                // is treated as below the minimum.
                if (amount.isEmpty() || (amount.toLongOrNull() ?: 0L) < 200) {
                    val errorMsg =
                        holder.localizationManager.getString("auto_payment_min_sum")
                    // The error state is turned on only when the localized message isn't blank,
                    // but the message is set on the field either way.
                    root.tilAmount.isErrorEnabled = errorMsg.isNotBlank()
                    holder.binding.etAmount.error = errorMsg
                    return
                }
                if (amount.toLong() > 200000) {
                    val errorMsg =
                        holder.localizationManager.getString("auto_payment_max_sum")
                    root.tilAmount.isErrorEnabled = errorMsg.isNotBlank()
                    holder.binding.etAmount.error = errorMsg
                    return
                }
                val creation = holder.paymentCreation
                // The stored amount is the amount text that was range-checked above.
                creation.amount = amount
                val context = holder.context
                // This is read after the amount assignment, so the extra is taken with the new
                // amount in place.
                val paymentCreation = holder.paymentCreation
                val intent = Intent(context, ConfirmAutoPaymentActivity::class.java)
                intent.putExtra("INTENT_PAYMENT_CREATION", paymentCreation)
                holder.startActivity(intent)
            }
            else -> (holder as AddAccountFragment).onLoginClick(listenerArg as FragmentAddAccountBinding)
        }
    }

    init {
        this.holder = holder
        this.listenerSelector = listenerSelector
        this.listenerArg = listenerArg
    }
}
