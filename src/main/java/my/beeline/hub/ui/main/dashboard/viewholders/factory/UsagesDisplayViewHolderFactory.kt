/*
 * Registers one row type: UsageViewHolder, shown with the adapter_service_remaining_b2b layout and
 * backed by UsageModel.
 */
package my.beeline.hub.ui.main.dashboard.viewholders.factory

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.UsageViewHolder

class UsagesDisplayViewHolderFactory : BaseDisplayViewHolderFactory() {

    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() = arrayOf(
            UsageViewHolder::class.java to R.layout.adapter_service_remaining_b2b
    )

    override val models: Array<Class<out DisplayItem>> get() = arrayOf(
            UsageViewHolder.UsageModel::class.java
    )

}
