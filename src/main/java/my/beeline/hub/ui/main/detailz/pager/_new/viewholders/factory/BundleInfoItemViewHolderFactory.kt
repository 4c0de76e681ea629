/*
 * Declares the two row kinds of a bundle info list, a line row and a sub-line row. Each view
 * holder class is paired with its layout resource ID, and the model classes those rows display are
 * given through the two properties overridden from BaseDisplayViewHolderFactory.
 */
package my.beeline.hub.ui.main.detailz.pager._new.viewholders.factory

import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.BundleInfoItemLineViewHolder
import my.beeline.hub.ui.main.detailz.pager._new.viewholders.BundleInfoItemSubLineViewHolder

@StabilityInferred(parameters = 1)
class BundleInfoItemViewHolderFactory : BaseDisplayViewHolderFactory() {

    /**
     * Each read runs this getter and builds a new array, since there is no stored field; models
     * below follows the same order.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() {
        return arrayOf(
            BundleInfoItemLineViewHolder::class.java to R.layout.item_bundle_info_line,
            BundleInfoItemSubLineViewHolder::class.java to R.layout.item_bundle_info_sub_line
        )
    }

    override val models: Array<Class<out DisplayItem>> get() {
        return arrayOf(
            BundleInfoItemLineViewHolder.BundleInfoLineModel::class.java,
            BundleInfoItemSubLineViewHolder.BundleInfoSubLineModel::class.java
        )
    }
}
