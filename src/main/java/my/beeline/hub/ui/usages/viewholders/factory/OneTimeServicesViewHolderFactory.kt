/*
 * Maps each one-time-service list view holder to its layout and lists the display model class for
 * the same three holders, so BaseDisplayViewHolderFactory can build them.
 */
package my.beeline.hub.ui.usages.viewholders.factory

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.usages.viewholders.CancelViewHolder
import my.beeline.hub.ui.usages.viewholders.OneTimeChildViewHolder
import my.beeline.hub.ui.usages.viewholders.OneTimeGroupViewHolder

class OneTimeServicesViewHolderFactory : BaseDisplayViewHolderFactory() {

    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            OneTimeGroupViewHolder::class.java to R.layout.item_one_time_service_group,
            OneTimeChildViewHolder::class.java to R.layout.item_one_time_service_child,
            CancelViewHolder::class.java to R.layout.item_one_time_service_cancel
        )

    /**
     * Kept in the same order as types: group, then child, then cancel. Both getters build a fresh
     * array on every read.
     */
    override val models: Array<Class<out DisplayItem>>
        get() = arrayOf(
            OneTimeGroupViewHolder.GroupModel::class.java,
            OneTimeChildViewHolder.ChildModel::class.java,
            CancelViewHolder.CancelModel::class.java
        )
}
