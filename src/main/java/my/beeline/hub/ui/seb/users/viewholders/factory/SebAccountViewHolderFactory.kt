/*
 * Registers the single SEB account row: SebAccountViewHolder paired with the item_account_seb
 * layout, and SebAccountModel as the only model class it binds.
 */
package my.beeline.hub.ui.seb.users.viewholders.factory

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.seb.users.viewholders.SebAccountViewHolder

class SebAccountViewHolderFactory : BaseDisplayViewHolderFactory() {

    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> = arrayOf(
        SebAccountViewHolder::class.java to R.layout.item_account_seb,
    )

    override val models: Array<Class<out DisplayItem>> = arrayOf(
        SebAccountViewHolder.SebAccountModel::class.java
    )
}
