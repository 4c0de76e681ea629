/*
 * Registers the usages screen's view holders with the layouts they inflate and the display model
 * classes they render. The holders come from the usages, b2b usages and dashboard packages. The
 * class overrides only the types and models arrays and leaves all other behaviour to
 * BaseDisplayViewHolderFactory.
 */
package my.beeline.hub.ui.usages.viewholders.factory

import my.beeline.hub.R
import my.beeline.hub.ui.b2b.usages.viewholders.TulparUsageViewHolder
import my.beeline.hub.ui.b2b.usages.viewholders.TurboButtonUsageViewHolder
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.EmptyViewHolder
import my.beeline.hub.ui.usages.viewholders.BalanceGroupViewHolder
import my.beeline.hub.ui.usages.viewholders.DetailsButtonViewHolder
import my.beeline.hub.ui.usages.viewholders.OneTimeUsageViewHolder
import my.beeline.hub.ui.usages.viewholders.ServiceViewHolder
import my.beeline.hub.ui.usages.viewholders.UsageBalanceViewHolder

class UsagesViewHolderFactory : BaseDisplayViewHolderFactory() {

    /**
     * Each pair ties a view holder class to its layout resource, eight entries in all. Being a
     * getter, it builds a new array on every read.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            BalanceGroupViewHolder::class.java to R.layout.balance_group_item,
            DetailsButtonViewHolder::class.java to R.layout.item_button_details,
            ServiceViewHolder::class.java to R.layout.item_usage_service,
            UsageBalanceViewHolder::class.java to R.layout.item_usage_balance,
            OneTimeUsageViewHolder::class.java to R.layout.adapter_services_one_time,
            TurboButtonUsageViewHolder::class.java to R.layout.item_turbo_button,
            TulparUsageViewHolder::class.java to R.layout.item_tulpar,
            EmptyViewHolder::class.java to R.layout.item_empty
        )

    /**
     * Listed in the same order as types, so each position holds the model declared inside the
     * holder at that position in types. For example, BalanceGroup sits first beside
     * BalanceGroupViewHolder, and EmptyModel sits last beside EmptyViewHolder.
     */
    override val models: Array<Class<out DisplayItem>>
        get() = arrayOf(
            BalanceGroupViewHolder.BalanceGroup::class.java,
            DetailsButtonViewHolder.DetailsButtonModel::class.java,
            ServiceViewHolder.ServiceModel::class.java,
            UsageBalanceViewHolder.UsageBalance::class.java,
            OneTimeUsageViewHolder.ServiceOneTime::class.java,
            TurboButtonUsageViewHolder.TurboButtonModel::class.java,
            TulparUsageViewHolder.TulparModel::class.java,
            EmptyViewHolder.EmptyModel::class.java
        )
}
