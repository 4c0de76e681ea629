/*
 * Binds a cancel row where a tap anywhere on the item view runs the callback carried by its
 * CancelModel.
 */
package my.beeline.hub.ui.beeline_pay_services.service.custom.adapter.viewholders

import android.view.View
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class CancelRedViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    data class CancelModel(
        val onClick: () -> Unit,
    ) : DisplayItem()

    override fun bind(item: Any, position: Int) {
        if (item is CancelModel) {
            // The listener is replaced on each bind, so a reused view drops the previous item's
            // callback.
            containerView.setOnClickListener {
                item.onClick()
            }
        }
    }
}
