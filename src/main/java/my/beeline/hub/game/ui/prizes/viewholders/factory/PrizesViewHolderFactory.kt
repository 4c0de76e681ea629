/*
 * Declares the one model class and the matching view holder class, with its layout resource, that
 * the shared base factory uses for prize list rows.
 */
package my.beeline.hub.game.ui.prizes.viewholders.factory

import my.beeline.hub.game.R
import my.beeline.hub.game.ui.prizes.viewholders.PrizesViewHolder
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class PrizesViewHolderFactory : BaseDisplayViewHolderFactory() {

    /**
     * Each read runs the getter and builds a new array, so callers never share one instance.
     */
    override val models: Array<Class<out DisplayItem>> get() {
        return arrayOf(
            PrizesViewHolder.PrizesModel::class.java,
        )
    }

    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() {
        return arrayOf(
            PrizesViewHolder::class.java to R.layout.item_prize,
        )
    }
}
