/*
 * Passes each LiveData value to the handling for one screen, chosen by the integer type given at
 * construction. Each branch casts fr to that screen's fragment class, so if type and fr do not
 * match, the first change throws ClassCastException. Types 0 and 2 and the fallback unwrap an
 * Event and act only when getContentIfNotHandled returns non-null content. Types 1 and 3 hand the
 * raw value to the fragment.
 */
package servicecatalog

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import my.beeline.hub.utils.Event
import app.history.HistoryFragment
import my.beeline.hub.ui.velviViaServices.transport.ticket.TransportTicketActivity
import my.beeline.selfservice.ui.order.OrderInfoEvent
import my.beeline.selfservice.ui.order.OrderStatusFragment
import my.beeline.hub.ui.beeline_pay_services.transport.status.TransportStatusFragment
import app.jalvolor.TransportPaymentFragment

// Observer shared by several screens; [type] selects the screen-specific handling.
class FragmentLiveDataObserver(
    val type: Int,
    val fr: Fragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            // Type 0 replaces the FilterCallback's item list with the event's content and switches
            // between the list and the alternate content view.
            0 -> {
                val event = value as Event<ArrayList<Any>>
                event.getContentIfNotHandled()?.let { subServices ->

                    val fragment = fr as FilterCallback
                    // Clearing first makes this a replacement rather than an append, so a second
                    // event with three entries leaves exactly three items.
                    fragment.items.clear()
                    fragment.items.addAll(subServices)

                    // An empty list hides the recycler and shows contentLayout. The adapter is
                    // notified only in the non-empty branch.
                    if (fragment.items.isEmpty()) {
                        fragment.binding.recycler.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE
                    } else {
                        fragment.binding.recycler.visibility = View.VISIBLE
                        fragment.binding.contentLayout.visibility = View.GONE
                        fragment.binding.recycler.adapter?.notifyDataSetChanged()
                    }
                }
            }
            // No cast or unwrapping is done on the value here; onTariffResult receives it exactly
            // as emitted.
            1 -> (fr as TransportPaymentFragment).onTariffResult(value)
            2 -> {
                val event = value as Event<Unit>
                event.getContentIfNotHandled()?.let {
                    val fragment = fr as TransportStatusFragment

                    // If transportFormModel is null, nothing is started, but the event has still
                    // been taken from getContentIfNotHandled.
                    fragment.transportFormModel?.let { transportFormModel ->
                        fragment.startActivity(
                            TransportTicketActivity.createTicketIntent(fragment.context, transportFormModel, "FROM_TRANSPORT_STATUS")
                        )
                    }
                }
            }
            3 -> {
                val orderInfoEvent = value as OrderInfoEvent
                OrderStatusFragment.handleOrderInfoEvent(fr as OrderStatusFragment, orderInfoEvent)
            }
            else -> {
                // Every type outside 0 to 3, for example 4 or -1, ends up here and empties the
                // history adapter.
                val event = value as Event<Unit>
                event.getContentIfNotHandled()?.let {
                    val fragment = fr as HistoryFragment
                    fragment.adapter?.apply {
                        objects.clear()
                        notifyDataSetChanged()
                    }
                    // Clears the exhausted flag after the list is emptied. The paginator must be
                    // non-null here or the !! throws NullPointerException.
                    fragment.paginator!!.isExhausted = false
                }
            }
        }

    }
}
