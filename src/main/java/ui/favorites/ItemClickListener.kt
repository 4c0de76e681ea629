/*
 * Routes a row click to the owning adapter's callback by kind: 0 passes a favorite to
 * FavoritesAdapter's listener as a selection, and any kind other than 0 or 1 passes a Region to
 * RecyclerBottomSheetAdapter's callback.
 */
package ui.favorites

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.ui.oldsettings.accountchange.ChangeAccountAdapter
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel
import my.beeline.hub.data.models.fmc.Accounts
import my.beeline.hub.data.models.settings.Region
import my.beeline.hub.ui.common.views.recycler_bottom_sheet.RecyclerBottomSheetAdapter

class ItemClickListener(
    private val owner: RecyclerView.Adapter<*>,
    private val item: Parcelable,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The pairing is checked only on click: a wrong owner or item type throws
        // ClassCastException then, not at construction.
        when (kind) {
            0 -> { val adapter = owner as FavoritesAdapter; adapter.listener.onServiceSelected(item as FavoriteServiceModel) }
            // Kind 1 expects a ChangeAccountAdapter and an Accounts item.
            1 -> { val adapter = owner as ChangeAccountAdapter; val account = item as Accounts; adapter.callback.onItemClick(account) }
            else -> { val adapter = owner as RecyclerBottomSheetAdapter; adapter.recyclerBottomSheetCallback.onItemClick(item as Region) }
        }
    }
}
