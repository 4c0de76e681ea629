/*
 * Declares the row type for the balance list. types pairs B2BBalanceViewHolder with the
 * item_b2b_balance layout, and models names BalanceModel as the item class it displays. These two
 * arrays are all that BaseDisplayViewHolderFactory receives from this subclass.
 */
package my.beeline.hub.ui.b2b.balance_details.viewholders.factory

import my.beeline.hub.R
import my.beeline.hub.ui.b2b.balance_details.viewholders.B2BBalanceViewHolder
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class B2BBalanceViewHolderFactory : BaseDisplayViewHolderFactory() {

    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> = arrayOf(
        B2BBalanceViewHolder::class.java to R.layout.item_b2b_balance
    )

    override val models: Array<Class<out DisplayItem>> = arrayOf(
        B2BBalanceViewHolder.BalanceModel::class.java
    )
}
