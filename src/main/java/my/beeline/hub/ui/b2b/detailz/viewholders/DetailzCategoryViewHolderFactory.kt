/*
 * Registers the single category row, joining DetailzCategoryViewHolder and its layout to
 * DetailzCategoryItem as the matching model.
 */
package my.beeline.hub.ui.b2b.detailz.viewholders

import my.beeline.hub.R
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class DetailzCategoryViewHolderFactory  : BaseDisplayViewHolderFactory() {

    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> = arrayOf(
        Pair(DetailzCategoryViewHolder::class.java, R.layout.item_detailz_category)
    )

    /**
     * This is the one model class, paired with the one view holder in types.
     */
    override val models: Array<Class<out DisplayItem>> = arrayOf(
        DetailzCategoryViewHolder.DetailzCategoryItem::class.java
    )
}
