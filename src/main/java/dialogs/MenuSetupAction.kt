package dialogs

import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.ui.adapterdelegates.CloseViewHolder
import app.ui.adapterdelegates.FavoriteRemoveViewHolder
import app.ui.adapterdelegates.PlaceholderViewHolder
import factory.ViewHolderFactory
import my.beeline.hub.R

/**
 * Rows of a favourite's delete sheet (written from its caller, `app.ui.handlers.DispatchingLambda`):
 * the static body, delete and cancel, each at the same index as its holder and layout (the layouts
 * of the built `FavoriteDeleteViewHolderFactory`). [kind] is the caller's merged-class number.
 */
class MenuSetupAction(kind: Int) : ViewHolderFactory() {
    override val viewTypes: Array<Class<out DisplayItem>>
        get() = arrayOf(
            PlaceholderViewHolder.PlaceholderModel::class.java,
            FavoriteRemoveViewHolder.DeleteModel::class.java,
            CloseViewHolder.CloseModel::class.java,
        )

    override val viewHolderEntries: Array<Pair<Class<out DisplayViewHolder>, Int>>
        get() = arrayOf(
            PlaceholderViewHolder::class.java to R.layout.item_dortedor_dialog_delete_body_selector,
            FavoriteRemoveViewHolder::class.java to R.layout.item_dortedor_dialog_delete_selector,
            CloseViewHolder::class.java to R.layout.item_dortedor_dialog_cancel,
        )
}
