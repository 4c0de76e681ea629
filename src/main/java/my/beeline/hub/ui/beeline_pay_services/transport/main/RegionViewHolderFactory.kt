/*
 * Tells the base adapter factory which view holder and layout to use on the transport region
 * screen and which display-item model classes those holders render.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.main

import my.beeline.hub.R
import my.beeline.hub.ui.beeline_pay_services.transport.main.viewholders.CancelViewHolder
import my.beeline.hub.ui.beeline_pay_services.transport.main.viewholders.RegionFieldSelectorViewHolder
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class RegionViewHolderFactory : BaseDisplayViewHolderFactory() {
    /**
     * Each access builds a new array; entries stay in the same order as models below, field
     * selector first and cancel row second, and each holder is paired with its layout resource.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() = arrayOf(
        RegionFieldSelectorViewHolder::class.java to R.layout.item_dortedor_field_selector,
        CancelViewHolder::class.java to R.layout.item_dortedor_field_cancel_red
    )

    override val models: Array<Class<out DisplayItem>> get() = arrayOf(
        RegionFieldSelectorViewHolder.FieldModel::class.java,
        CancelViewHolder.CancelModel::class.java
    )
}
