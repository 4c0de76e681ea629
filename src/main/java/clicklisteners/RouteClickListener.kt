package clicklisteners

import android.view.View
import my.beeline.hub.ui.beeline_pay_services.transport.route.TransportRouteAdapter

/**
 * Click on a stop of the route grid: highlights the clicked card (the adapter's selectedPosition),
 * rebinds the grid so the previous highlight goes, and reports the stop to the adapter's callback.
 */
class RouteClickListener(
    private val adapter: TransportRouteAdapter,
    private val holder: TransportRouteAdapter.CardViewHolder,
    private val item: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.selectedPosition = holder.bindingAdapterPosition
        adapter.notifyDataSetChanged()
        adapter.callback.onItemClick(item)
    }
}
