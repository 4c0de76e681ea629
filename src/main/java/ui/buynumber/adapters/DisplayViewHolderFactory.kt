package ui.buynumber.adapters

import app.display.DisplayItem
import app.display.DisplayViewHolder
import factory.ViewHolderFactory
import my.beeline.hub.R

/**
 * Rows of the period picker sheet (written from its caller, `DetailedPagerFragment`, which hands it
 * to `PeriodBottomSheetDialog`): the period options and the cancel button, each at the same index
 * as its holder and layout.
 */
class DisplayViewHolderFactory(kind: Int) : ViewHolderFactory() {
    override val viewTypes: Array<Class<out DisplayItem>>
        get() = arrayOf(
            PeriodViewHolder.PeriodModel::class.java,
            CancelButtonViewHolder.CancelButtonModel::class.java,
        )

    override val viewHolderEntries: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            PeriodViewHolder::class.java to R.layout.item_period,
            CancelButtonViewHolder::class.java to R.layout.item_cancel_button,
        )
}
