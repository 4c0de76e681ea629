package offerdialog

import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.ui.offers.BundleOfferViewHolder
import app.ui.offers.CancelViewHolder
import app.ui.offers.GroupViewHolder
import factory.ViewHolderFactory
import my.beeline.hub.R

/**
 * Rows of the one-time offers dialog (written from its caller, `OneTimeServiceActivity`): offer
 * groups, offers and the cancel row, each at the same index as its holder and layout. [kind] is
 * the caller's merged-class number; no row reads it.
 */
class OfferDialogAction(kind: Int) : ViewHolderFactory() {
    override val viewTypes: Array<Class<out DisplayItem>>
        get() = arrayOf(
            GroupViewHolder.GroupModel::class.java,
            BundleOfferViewHolder.ChildModel::class.java,
            CancelViewHolder.CancelModel::class.java,
        )

    override val viewHolderEntries: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            GroupViewHolder::class.java to R.layout.item_one_time_service_group,
            BundleOfferViewHolder::class.java to R.layout.item_one_time_service_child,
            CancelViewHolder::class.java to R.layout.item_one_time_service_cancel,
        )
}
