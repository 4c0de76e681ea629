/*
 * Handles a click according to kind: 0 sends the favorite to the adapter listener's
 * onPaymentClick, 1 invokes the owner as a function with the view and then sends payment analytics
 * through the tariff fragment, and any other kind passes the dialog text to the bottom sheet
 * callback.
 */
package ui.favorites

import android.view.View
import my.beeline.hub.ui.main.offers.priceplan.own.MyTariffFragment
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel
import my.beeline.hub.ui.common.views.recyclerBottomSheet.DialogText
import my.beeline.hub.ui.common.views.recycler_bottom_sheet.RecyclerBottomSheetAdapter

class ButtonClickListener constructor(private val owner: Any, private val kind: Int, private val item: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (owner as FavoritesAdapter).let { it.listener.onPaymentClick(item as FavoriteServiceModel) }
            1 -> {
                (owner as (Any?) -> Any?).invoke(v!!)
                (item as MyTariffFragment).viewModel.sendPaymentEventAnalytics()
            }
            else -> (owner as RecyclerBottomSheetAdapter).recyclerBottomSheetCallback.onItemClick(item as DialogText)
        }
    }
}
