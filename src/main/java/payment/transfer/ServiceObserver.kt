/*
 * Consumes one-time events for one of two fragments chosen by type. For type 0, a string event is
 * shown as a long toast on the payment screen. For any other type, the selected history item is
 * sent to analytics with its title, and its details activity opens with the item attached as a
 * parcelable extra.
 */
package payment.transfer

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.history.HistoryFragment
import my.beeline.hub.utils.Event
import my.beeline.hub.analytics.PaymentServicesMetricEnums as PaymentsEvent
import my.beeline.hub.data.models.velviVia.history.HistoryItemModel
import my.beeline.hub.ui.beeline_pay_services.history.details.DorteDorHistoryDetailsActivity

class ServiceObserver(
    val type: Int,
    val fragment: Fragment,
) : Observer<Any> {

    override fun onChanged(event: Any) {
        when (type) {
            0 -> (event as Event<String>).getContentIfNotHandled()?.let {
                Toast.makeText((fragment as PhonePaymentFragment).context, it, Toast.LENGTH_LONG).show()
            }
            else -> (event as Event<HistoryItemModel>).getContentIfNotHandled()?.let {
                (fragment as HistoryFragment).run {
                    analytics.track(PaymentsEvent.HISTORY_SELECT_TRANSACTION.id, mapOf("service" to it.title))
                    val intent = Intent(context, DorteDorHistoryDetailsActivity::class.java)
                    // The item is put under the key INTENT_SERVICE_HISTORY, so the details
                    // activity must read that same key.
                    intent.putExtras(Bundle().apply { putParcelable("INTENT_SERVICE_HISTORY", it) })
                    startActivity(intent)
                }
            }
        }
    }
}
