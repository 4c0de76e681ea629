/*
 * Registers a single view type with the base factory: the button group row. Its holder uses
 * item_button_group and its model is GroupButtonModel, which is the item
 * ActionConverter.convertActions produces.
 */
package my.beeline.hub.ui.common.buttons.factory

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.common.buttons.GroupButtonViewHolder

class GroupButtonsViewHolderFactory() : BaseDisplayViewHolderFactory() {

    /**
     * Both getters build a new one-entry array each time they are read.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() {
        return arrayOf(
            GroupButtonViewHolder::class.java to R.layout.item_button_group,
        )
    }

    override val models: Array<Class<out DisplayItem>> get() {
        return arrayOf(
            GroupButtonViewHolder.GroupButtonModel::class.java,
        )
    }
}
