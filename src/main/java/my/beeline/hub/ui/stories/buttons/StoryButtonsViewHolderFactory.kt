/*
 * Registers the four button kinds that story screens can show. The types array pairs each view
 * holder class with its layout, and the models array lists each matching display model. Both
 * arrays give white, link, border and disclaimer in the same order. Both getters build a new array
 * on every read.
 */
package my.beeline.hub.ui.stories.buttons

import kotlin.Pair
import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.common.buttons.BorderButtonViewHolder
import my.beeline.hub.ui.common.buttons.DisclaimerButtonViewHolder
import my.beeline.hub.ui.common.buttons.LinkButtonViewHolder
import my.beeline.hub.ui.common.buttons.WhiteButtonViewHolder

class StoryButtonsViewHolderFactory : BaseDisplayViewHolderFactory() {

    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            WhiteButtonViewHolder::class.java to R.layout.item_button_white,
            LinkButtonViewHolder::class.java to R.layout.item_button_link,
            BorderButtonViewHolder::class.java to R.layout.item_button_border,
            DisclaimerButtonViewHolder::class.java to R.layout.item_button_disclaimer,
        )

    override val models: Array<Class<out DisplayItem>>
        get() = arrayOf(
            WhiteButtonViewHolder.DefaultButtonModel::class.java,
            LinkButtonViewHolder.LinkButtonModel::class.java,
            BorderButtonViewHolder.BorderButtonModel::class.java,
            DisclaimerButtonViewHolder.DisclaimerButtonModel::class.java,
        )
}
