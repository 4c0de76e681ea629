/*
 * Declares the views used by the SEB user menu list: a delete row and a cancel row, each holder
 * class paired with the layout resource it is inflated from, plus the model classes those rows
 * bind.
 */
package my.beeline.hub.ui.seb.users.menu.factory

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.seb.users.menu.CancelViewHolder
import my.beeline.hub.ui.seb.users.menu.DeleteViewHolder

class SebMenuViewHolderFactory : BaseDisplayViewHolderFactory() {

    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> = arrayOf(
        DeleteViewHolder::class.java to R.layout.item_delete,
        CancelViewHolder::class.java to R.layout.item_start_menu_cancel,
    )

    /**
     * The models are listed in the same order as their holders in types.
     */
    override val models: Array<Class<out DisplayItem>> = arrayOf(
        DeleteViewHolder.DeleteModel::class.java,
        CancelViewHolder.CancelModel::class.java
    )
}
