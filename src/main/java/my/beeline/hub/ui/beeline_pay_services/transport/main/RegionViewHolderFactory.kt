package my.beeline.hub.ui.beeline_pay_services.transport.main

import my.beeline.hub.R
import my.beeline.hub.ui.beeline_pay_services.transport.main.viewholders.CancelViewHolder
import my.beeline.hub.ui.beeline_pay_services.transport.main.viewholders.RegionFieldSelectorViewHolder
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class RegionViewHolderFactory : BaseDisplayViewHolderFactory() {
    /**
     * Each view holder is paired with its layout, and getModels lists the matching models in the
     * same order.
     */
    override fun getTypes(): Array<Pair<Class<out DisplayViewHolder>, Int>> = arrayOf(
        RegionFieldSelectorViewHolder::class.java to R.layout.item_dortedor_field_selector,
        CancelViewHolder::class.java to R.layout.item_dortedor_field_cancel_red
    )

    override fun getModels(): Array<Class<out DisplayItem>> = arrayOf(
        RegionFieldSelectorViewHolder.FieldModel::class.java,
        CancelViewHolder.CancelModel::class.java
    )
}
