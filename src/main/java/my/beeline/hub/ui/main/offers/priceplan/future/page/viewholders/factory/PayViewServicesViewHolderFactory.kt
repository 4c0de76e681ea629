/*
 * Registers the pay-view service holder with its layout resource, and the model class it displays,
 * with the shared display factory base.
 */
package my.beeline.hub.ui.main.offers.priceplan.future.page.viewholders.factory

import androidx.compose.runtime.internal.StabilityInferred

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.offers.priceplan.future.page.viewholders.PayViewServicesDisplayViewHolder

@StabilityInferred(parameters = 1)
class PayViewServicesViewHolderFactory : BaseDisplayViewHolderFactory() {

    /**
     * Each read builds a fresh one-element array that pairs the holder class with the layout its
     * view is inflated from.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() = arrayOf(
        PayViewServicesDisplayViewHolder::class.java to R.layout.item_price_plan_pay_view_service
    )

    /**
     * The only model class this factory lists.
     */
    override val models: Array<Class<out DisplayItem>> get() = arrayOf(
        PayViewServicesDisplayViewHolder.PayViewServiceModel::class.java
    )
}
