/*
 * Shows favorite-style bottom sheets for a Payment: a menu with rename, delete and close, and a
 * delete confirmation opened from that menu. State is shared across calls. init stores weak
 * references to an Activity and a FragmentManager plus a strong delete callback, and clear drops
 * all three. The show methods return silently while no FragmentManager is held. Rename starts an
 * activity for result, which the host passes back through handleActivityResult.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference
import my.beeline.hub.data.models.beeline_pay.favorites.FavoriteServiceModel
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.FavoriteDeleteViewHolderFactory
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.FavoriteMenuViewHolderFactory
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.viewholders.DialogBodyViewHolder
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.viewholders.DialogCancelViewHolder
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.viewholders.DialogDeleteViewHolder
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.viewholders.MenuCloseViewHolder
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.viewholders.MenuDeleteViewHolder
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.menu.viewholders.MenuRenameViewHolder
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.rename.DorteDorFavoriteServiceRenameActivity
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.models.Payment
import my.beeline.hub.ui.common.views.recycler_bottom_sheet.new_.RecyclerBottomSheetDialog

/**
 * Same value as the literal 213 used in handleActivityResult and when rename is started.
 */
const val RENAME_REQUEST_CODE = 213
const val RENAME_RESULT_EXTRA = "RESULT_EXTRA_FAVORITE"

object LegacyBottomSheetUtil {
    /**
     * Weak references keep the singleton from holding the activity alive. get() yields null after
     * collection or clear.
     */
    private var activityRef: WeakReference<Activity?> = WeakReference(null)
    private var fragmentManagerRef: WeakReference<FragmentManager?> = WeakReference(null)
    private var deleteCallback: ((Payment) -> Unit)? = null

    fun init(activity: Activity, fm: FragmentManager, deleteCallback: (Payment) -> Unit) {
        activityRef = WeakReference(activity)
        fragmentManagerRef = WeakReference(fm)
        this.deleteCallback = deleteCallback
    }

    /**
     * After this, showMenuBottomSheet returns immediately, and a confirmation sheet that is
     * already open only dismisses itself.
     */
    fun clear() {
        activityRef.clear()
        fragmentManagerRef.clear()
        deleteCallback = null
    }

    fun handleActivityResult(
        requestCode: Int,
        data: Intent?,
        callback: () -> Unit
    ) {
        // Only the request code and the presence of the extra are checked. The result code is not
        // a parameter.
        if (requestCode != 213 || data == null) return
        if (!data.hasExtra("RESULT_EXTRA_FAVORITE")) return
        callback()
    }

    fun showMenuBottomSheet(payment: Payment) {
        val fm = fragmentManagerRef.get() ?: return
        val sheet = RecyclerBottomSheetDialog.newInstance(FavoriteMenuViewHolderFactory())

        // A null payment name becomes an empty string, because the model takes the name as a plain
        // argument here.
        val model = FavoriteServiceModel(
            payment.id,
            payment.name ?: "",
            payment.recipient,
            payment.serviceId,
            payment.type,
            payment.webLink,
            payment.image,
            payment.isWebView
        )
        val items = listOf(
            MenuRenameViewHolder.RenameModel(model) {
                // If the activity is gone, the tap does nothing and the menu stays open.
                activityRef.get()?.let {
                    it.startActivityForResult(
                        DorteDorFavoriteServiceRenameActivity.getIntent(it, model), 213
                    )
                    sheet.dismiss()
                }
            },
            MenuDeleteViewHolder.DeleteModel(model) {
                // The confirmation sheet is shown before the menu is dismissed, and both use the
                // tag "FavoriteMenu".
                showDeleteBottomSheet(model, payment)
                sheet.dismiss()
            },
            MenuCloseViewHolder.CloseModel { sheet.dismiss() }
        )

        sheet.updateItems(items)

        sheet.show(fm, "FavoriteMenu")
    }

    private fun showDeleteBottomSheet(model: FavoriteServiceModel, payment: Payment) {
        val fm = fragmentManagerRef.get() ?: return
        val sheet = RecyclerBottomSheetDialog.newInstance(FavoriteDeleteViewHolderFactory())
        val items = listOf(
            DialogBodyViewHolder.BodyModel(),
            DialogDeleteViewHolder.DeleteModel(model) {
                // Deletion happens only on confirm. With no callback stored, the sheet just
                // closes.
                deleteCallback?.invoke(payment)
                sheet.dismiss()
            },
            DialogCancelViewHolder.CancelModel { sheet.dismiss() }
        )
        sheet.updateItems(items)

        sheet.show(fm, "FavoriteMenu")
    }
}
