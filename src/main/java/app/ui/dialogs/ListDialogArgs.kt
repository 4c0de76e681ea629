package app.ui.dialogs

import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.ui.adapterdelegates.CloseViewHolder
import app.ui.adapterdelegates.FavoriteRemoveViewHolder
import app.ui.adapterdelegates.RenameViewHolder
import factory.ViewHolderFactory
import my.beeline.hub.R

/**
 * Rows of a favourite's menu (written from its caller, `CategoriesResultObserver`): rename, remove
 * and close, each at the same index as its holder and layout (the layouts of the built
 * `FavoriteMenuViewHolderFactory`). [positiveText] is the caller's merged-class number; no row reads it.
 */
class ListDialogArgs(positiveText: Int) : ViewHolderFactory() {
    override val viewTypes: Array<Class<out DisplayItem>>
        get() = arrayOf(
            RenameViewHolder.RenameModel::class.java,
            FavoriteRemoveViewHolder.DeleteModel::class.java,
            CloseViewHolder.CloseModel::class.java,
        )

    override val viewHolderEntries: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            RenameViewHolder::class.java to R.layout.item_dortedor_rename_selector,
            FavoriteRemoveViewHolder::class.java to R.layout.item_dortedor_delete_selector,
            CloseViewHolder::class.java to R.layout.item_dortedor_field_cancel,
        )
}
