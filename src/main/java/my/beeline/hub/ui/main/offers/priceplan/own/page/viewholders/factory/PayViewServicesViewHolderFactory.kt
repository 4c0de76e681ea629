/*
 * Registers the single pay-view-services row for a display list: the types entry ties
 * PayViewServicesDisplayViewHolder to its layout resource, and models names the item class that
 * row renders, the PayViewServiceModel nested in that holder.
 */
package my.beeline.hub.ui.main.offers.priceplan.own.page.viewholders.factory

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.offers.priceplan.own.page.viewholders.PayViewServicesDisplayViewHolder

class PayViewServicesViewHolderFactory : BaseDisplayViewHolderFactory() {
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() = arrayOf(
        PayViewServicesDisplayViewHolder::class.java to R.layout.item_price_plan_pay_view_service
    )

    override val models: Array<Class<out DisplayItem>> get() = arrayOf(
        PayViewServicesDisplayViewHolder.PayViewServiceModel::class.java
    )
}
