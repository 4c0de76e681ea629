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
     * One holder type paired with its layout; the single model class below is listed to match it.
     */
    override fun getTypes(): Array<Pair<Class<out DisplayViewHolder>, Int>> = arrayOf(
        PayViewServicesDisplayViewHolder::class.java to R.layout.item_price_plan_pay_view_service
    )

    /**
     * Only models of this class can be rendered through this factory.
     */
    override fun getModels(): Array<Class<out DisplayItem>> = arrayOf(
        PayViewServicesDisplayViewHolder.PayViewServiceModel::class.java
    )
}
