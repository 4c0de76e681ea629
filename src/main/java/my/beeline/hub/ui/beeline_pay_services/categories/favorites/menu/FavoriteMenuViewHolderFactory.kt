/*
 * Supplies the layouts and model classes for the rows of a favorite's action menu: rename, delete
 * and close. The types array pairs each holder class with its layout resource, and models lists
 * each holder's model class in the same order.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu

import my.beeline.hub.R
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.viewholders.MenuCloseViewHolder
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.viewholders.MenuDeleteViewHolder
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.viewholders.MenuRenameViewHolder
import my.beeline.hub.ui.common.adapter.BaseDisplayViewHolderFactory
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder

class FavoriteMenuViewHolderFactory : BaseDisplayViewHolderFactory() {

    override val types: Array<Pair<Class<out DisplayViewHolder>, Int>> get() {
        return arrayOf(
            MenuRenameViewHolder::class.java to R.layout.item_dortedor_rename_selector,
            MenuDeleteViewHolder::class.java to R.layout.item_dortedor_delete_selector,
            MenuCloseViewHolder::class.java to R.layout.item_dortedor_field_cancel
        )
    }

    /**
     * Like types, each read returns a fresh array. The third entry is the close model, which
     * matches MenuCloseViewHolder in types.
     */
    override val models: Array<Class<out DisplayItem>> get() {
        return arrayOf(
            MenuRenameViewHolder.RenameModel::class.java,
            MenuDeleteViewHolder.DeleteModel::class.java,
            MenuCloseViewHolder.CloseModel::class.java
        )
    }
}
