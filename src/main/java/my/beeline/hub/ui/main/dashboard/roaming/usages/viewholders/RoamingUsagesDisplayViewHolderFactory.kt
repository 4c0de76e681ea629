/*
 * Tells the shared adapter which row types this list has: models names the item classes, and types
 * pairs each holder class with the layout it is inflated from. Both arrays list the usage row
 * first and the button row second.
 */
package my.beeline.hub.ui.main.dashboard.roaming.usages.viewholders

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class RoamingUsagesDisplayViewHolderFactory : BaseDisplayViewHolderFactory() {

    override val models: Array<Class<out DisplayItem>> = arrayOf(
        RoamingUsageViewHolder.RoamingUsageModel::class.java,
        RoamingUsageBuySingleButtonViewHolder.RoamingUsageBuySingleButtonModel::class.java
    )

    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> = arrayOf(
        RoamingUsageViewHolder::class.java to R.layout.item_roaming_usage,
        RoamingUsageBuySingleButtonViewHolder::class.java to R.layout.item_roaming_usage_single_button
    )
}
