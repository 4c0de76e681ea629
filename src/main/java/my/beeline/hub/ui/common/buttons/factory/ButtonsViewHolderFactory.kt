package my.beeline.hub.ui.common.buttons.factory

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.common.buttons.BorderButtonViewHolder
import my.beeline.hub.ui.common.buttons.DefaultButtonViewHolder
import my.beeline.hub.ui.common.buttons.DisclaimerButtonViewHolder
import my.beeline.hub.ui.common.buttons.LinkButtonViewHolder

/**
 * Registers four button view holders, each with the layout it uses, and the four model classes
 * they display, with the base view holder factory.
 */
class ButtonsViewHolderFactory() : BaseDisplayViewHolderFactory() {

    /**
     * Each read builds a new array that pairs a holder class with its layout resource. The entries
     * are listed in the same order as in models.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() {
        return arrayOf(
            DefaultButtonViewHolder::class.java to R.layout.item_button_default,
            LinkButtonViewHolder::class.java to R.layout.item_button_link,
            BorderButtonViewHolder::class.java to R.layout.item_button_border,
            DisclaimerButtonViewHolder::class.java to R.layout.item_button_disclaimer,
        )
    }

    /**
     * These are the DisplayItem classes this factory declares it handles.
     */
    override val models: Array<Class<out DisplayItem>> get() {
        return arrayOf(
            DefaultButtonViewHolder.DefaultButtonModel::class.java,
            LinkButtonViewHolder.LinkButtonModel::class.java,
            BorderButtonViewHolder.BorderButtonModel::class.java,
            DisclaimerButtonViewHolder.DisclaimerButtonModel::class.java,
        )
    }
}
