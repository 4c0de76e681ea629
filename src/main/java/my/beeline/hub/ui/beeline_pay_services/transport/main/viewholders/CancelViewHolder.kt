/*
 * Makes a tapped cancel row run the callback that its CancelModel carries.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.main.viewholders

import android.view.View
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class CancelViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {

    override fun bind(item: Any, position: Int) {
        when (item) {
            is CancelModel -> {
                // Each bind replaces the previous listener, so a recycled row calls only its
                // newest model's callback.
                containerView.setOnClickListener { item.onClick.invoke() }
            }
        }
    }

    data class CancelModel(
        val onClick: () -> Unit
    ) : DisplayItem()

}
