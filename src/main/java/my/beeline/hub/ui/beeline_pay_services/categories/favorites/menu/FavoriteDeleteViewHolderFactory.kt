/*
 * Supplies the layouts and model classes for the rows of the delete-confirmation list: a body row,
 * a delete row and a cancel row. The types array pairs each holder class with its layout resource,
 * and models lists each holder's model class in the same order.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu

import my.beeline.hub.R
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.viewholders.DialogBodyViewHolder
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.viewholders.DialogCancelViewHolder
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.viewholders.DialogDeleteViewHolder
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class FavoriteDeleteViewHolderFactory : BaseDisplayViewHolderFactory() {

    /**
     * Each read builds a new array, because the getter calls arrayOf every time.
     */
    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() {
        return arrayOf(
            DialogBodyViewHolder::class.java to R.layout.item_dortedor_dialog_delete_body_selector,
            DialogDeleteViewHolder::class.java to R.layout.item_dortedor_dialog_delete_selector,
            DialogCancelViewHolder::class.java to R.layout.item_dortedor_dialog_cancel
        )
    }

    override val models: Array<Class<out DisplayItem>> get() {
        return arrayOf(
            DialogBodyViewHolder.BodyModel::class.java,
            DialogDeleteViewHolder.DeleteModel::class.java,
            DialogCancelViewHolder.CancelModel::class.java
        )
    }
}
