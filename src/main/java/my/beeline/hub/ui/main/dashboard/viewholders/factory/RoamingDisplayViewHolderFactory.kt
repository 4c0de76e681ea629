/*
 * Maps the three roaming balance states (active, inactive but available, inactive and not
 * available) to their view holders and layouts. Each state has its own layout resource.
 */
package my.beeline.hub.ui.main.dashboard.viewholders.factory

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.dashboard.roaming.RoamingBalanceActiveViewHolder
import my.beeline.hub.ui.main.dashboard.roaming.RoamingBalanceInActiveAvailableViewHolder
import my.beeline.hub.ui.main.dashboard.roaming.RoamingBalanceInActiveNotAvailableViewHolder

class RoamingDisplayViewHolderFactory : BaseDisplayViewHolderFactory() {
    /**
     * Three entries, each with a distinct layout, in the same order as the models below.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() = arrayOf(
            RoamingBalanceActiveViewHolder::class.java to R.layout.item_roaming_balance_active,
            RoamingBalanceInActiveAvailableViewHolder::class.java to R.layout.item_roaming_balance_inactive_available,
            RoamingBalanceInActiveNotAvailableViewHolder::class.java to R.layout.item_roaming_balance_inactive_not_available
    )

    /**
     * Each model is nested in the view holder at the same index in types.
     */
    override val models: Array<Class<out DisplayItem>> get() = arrayOf(
            RoamingBalanceActiveViewHolder.RoamingBalanceActiveModel::class.java,
            RoamingBalanceInActiveAvailableViewHolder.RoamingBalanceInActiveAvailableModel::class.java,
            RoamingBalanceInActiveNotAvailableViewHolder.RoamingBalanceInActiveNotAvailableModel::class.java
    )

}
