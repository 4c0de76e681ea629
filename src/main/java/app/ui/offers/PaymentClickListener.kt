/*
 * A single click listener that dispatches on an integer code and casts the untyped view and param
 * to the types its branch expects. Code 0 logs a category _add event and runs a service item's
 * detail callback. Code 1 opens the autopayment activity from a payment status fragment. Any other
 * code forwards a dialog item's index to a bottom sheet callback. Callers must pair each code with
 * the matching types, or a cast throws ClassCastException.
 */
package app.ui.offers

import android.content.Intent
import android.view.View
import com.google.android.material.button.MaterialButton
import identification.DialogItemsBottomSheet
import my.beeline.hub.identification.DialogItem
import my.beeline.hub.payment.set_autopayment.SetAutopaymentActivity
import my.beeline.hub.payment.status.PaymentStatusFragment

class PaymentClickListener(private val view: Any, private val method: Int, private val param: Any) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (method) {
            0 -> {
                (view as ServiceOneTimeViewHolder).balanceRepository.track(
                    "${(param as ServiceOneTimeViewHolder.ServiceOneTime).balanceCategoryId}_add",
                    emptyMap()
                )
                param.detail?.invoke()
            }
            1 -> {
                val button = param as MaterialButton
                val fragment = view as PaymentStatusFragment
                // The button only supplies the context, and the fragment's paymentCreation travels
                // as the intent extra.
                val intent = Intent(button.context, SetAutopaymentActivity::class.java)
                intent.putExtra("INTENT_PAYMENT_CREATION", fragment.paymentCreation)
                fragment.startActivity(intent)
            }
            else -> {
                val item = view as DialogItem
                // Index 0 does nothing: the sheet neither calls back nor closes.
                if (item.index != 0) {
                    val sheet = param as DialogItemsBottomSheet
                    sheet.callback?.invoke(item.index)
                    sheet.dismiss()
                }
            }
        }
    }

}
