/*
 * Registers both rows of the period dialog list: a selectable period label and the cancel button,
 * each with its layout and model class.
 */
package my.beeline.hub.ui.main.detailz.pager._new.dialog

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class PeriodDisplayViewHolderFactory : BaseDisplayViewHolderFactory() {

    /**
     * Maps each holder class to the layout it binds.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            PeriodViewHolder::class.java to R.layout.item_period,
            CancelButtonViewHolder::class.java to R.layout.item_cancel_button
        )

    /**
     * Lists the model classes whose items this factory builds holders for.
     */
    override val models: Array<Class<out DisplayItem>>
        get() = arrayOf(
            PeriodViewHolder.PeriodModel::class.java,
            CancelButtonViewHolder.CancelButtonModel::class.java,
        )

}
