package app.beeline.bridge

import app.velvivia.mypayments.FavoritesMenuHolder
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import collections.ItemCollection
import my.beeline.hub.utils.Event
import androidx.compose.runtime.internal.ComposableLambdaImpl
import dialog.ListDialogFragment
import lambdas.ContentTypeFunction
import lazylist.ItemListScope
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl
import my.beeline.hub.ui.velviViaServices.categories.favorites.rename.DorteDorFavoriteServiceRenameActivity
import my.beeline.selfservice.ui.mnp.userdatainfo.UserDataMNPViewModel
import rows.ItemRowContent
import screens.MessageScreenFlow

// Shared function object; kind selects which lambda body runs.
class SwitchingFunction(
    val target: Any,
    val kind: Int,
    val extra: Any
): Function1<Any?, Any?> {

    /**
     * kind picks the branch, and target and extra must have the types that branch casts them to;
     * any kind above 3 runs the UserDataMNPViewModel branch.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val e = p1 as Event<*>
                val b = target as ServicePaymentViewModel
                val phone = (extra as Preferences).phoneNumber
                // The incoming event is only a trigger; the request always reads the current
                // phone, client id and selected index at call time.
                return b.dorteDorRepository.getServicesById(b.clientId, phone, b.selectedIndex)
            }
            1 -> {
                val scope = p1 as ItemListScope
                val list = target as ItemCollection<*>?
                if (list != null) {
                    val size = list.size
                    val contentType = ContentTypeFunction(2, list)
                    val itemContent = ItemRowContent(extra as (Any?) -> Any?, 0, list)
                    // The list size sets the item count, and the row and content type functions
                    // both read the same list.
                    scope.items(size, null, contentType, ComposableLambdaImpl(-1091073711, itemContent, true))
                }
                return Unit
            }
            2 -> {
                p1 as FavoriteServiceModel
                // With no current activity the click is ignored and the dialog stays open.
                val activity = FavoritesMenuHolder.activityRef.get()
                return if (activity == null) {
                    Unit
                } else {
                    val b = target as FavoriteServiceModel
                    val intent = Intent(activity, DorteDorFavoriteServiceRenameActivity::class.java)
                        .putExtra("INTENT_FAVORITE_SERVICE", b)
                    // Request code 213 identifies the rename result when it comes back to the
                    // activity.
                    activity.startActivityForResult(intent, 213)
                    (extra as ListDialogFragment).dismiss()
                    Unit
                }
            }
            3 -> {
                val impl = extra as AccountRepositoryImpl
                val error = p1 as Throwable
                return AccountRepositoryImpl.handleFttbError(target as MutableLiveData<*>, impl, error)
			}
			else -> {
				val h = extra as UserDataMNPViewModel
				val msg = p1 as MessageScreen
				return UserDataMNPViewModel.showMessageScreen(target as MessageScreenFlow.Listener, h, msg)
			}
        }
    }

}
