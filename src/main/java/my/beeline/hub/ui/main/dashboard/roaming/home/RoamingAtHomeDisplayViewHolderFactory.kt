/*
 * Describes roaming-at-home list rows to the shared display adapter: one view holder paired with
 * its layout, and the model class it renders.
 */
package my.beeline.hub.ui.main.dashboard.roaming.home

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.dashboard.roaming.RoamingViewHolder

class RoamingAtHomeDisplayViewHolderFactory: BaseDisplayViewHolderFactory() {
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() =  arrayOf(RoamingViewHolder::class.java to R.layout.item_roaming)
    /**
     * RoamingModel is the only item class listed, matching the single view holder above.
     */
    override val models: Array<Class<out DisplayItem>>
        get() =  arrayOf(RoamingViewHolder.RoamingModel::class.java)
}
