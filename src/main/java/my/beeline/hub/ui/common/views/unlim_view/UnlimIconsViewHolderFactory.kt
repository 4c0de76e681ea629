/*
 * Registers the single-icon row with the shared display adapter by pairing UnlimIconViewHolder
 * with the item_unlim_icon layout and listing UnlimIconModel as the item type it handles.
 */
package my.beeline.hub.ui.common.views.unlim_view

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class UnlimIconsViewHolderFactory : BaseDisplayViewHolderFactory() {
    /**
     * Each access builds a fresh array.
     */
    override val types: Array<kotlin.Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            UnlimIconViewHolder::class.java to R.layout.item_unlim_icon
        )

    override val models: Array<Class<out DisplayItem>>
        get() = arrayOf(
            UnlimIconViewHolder.UnlimIconModel::class.java
        )

}
