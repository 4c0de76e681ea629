/*
 * Implements one-argument lambdas for several call sites in one class. kind chooses the body, and
 * target and extra carry captured values whose types depend on kind. Every branch returns a value,
 * and it is Unit wherever the caller only needs a side effect.
 */
package app.beeline.bridge

import app.velvivia.mypayments.FavoritesMenuHolder
import android.content.Intent
import androidx.compose.foundation.lazy.LazyListScope
import app.roaming.connected.RoamingListLambda
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.utils.Event
import dialog.ListDialogFragment
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl
import my.beeline.hub.ui.velviViaServices.categories.favorites.rename.DorteDorFavoriteServiceRenameActivity
import my.beeline.selfservice.ui.mnp.userdatainfo.UserDataMNPViewModel
import my.beeline.selfservice.entity.Result

// Shared function object; kind selects which lambda body runs.
class SwitchingFunction(
    val target: Any,
    val kind: Int,
    val extra: Any
): Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // The event's content is never read: its arrival alone starts a new request, and
                // extra supplies the phone number.
                val e = p1 as Event<*>
                val b = target as ServicePaymentViewModel
                val phone = (extra as Preferences).phoneNumber
                return b.dorteDorRepository.getServicesById(b.clientId, phone, b.selectedIndex)
            }
            1 -> {
                val scope = p1 as LazyListScope
                val list = target as List<*>?
                if (list != null) {
                    // A null list adds no rows to the scope.
                    val itemContent = RoamingListLambda(extra, 0, list)
                    // The list size sets the item count; each row reads its item by index.
                    scope.items(list.size) { index -> itemContent(this, index) }
                }
                return Unit
            }
            2 -> {
                p1 as FavoriteServiceModel
                // With no activity available, nothing is launched and the dialog stays open.
                val activity = FavoritesMenuHolder.activityRef.get()
                return if (activity == null) {
                    Unit
                } else {
                    val b = target as FavoriteServiceModel
                    // The intent carries the captured target model, not p1, which is only
                    // type-checked by the cast.
                    val intent = Intent(activity, DorteDorFavoriteServiceRenameActivity::class.java)
                        .putExtra("INTENT_FAVORITE_SERVICE", b)
                    // Launched with request code 213; the dialog held in extra is dismissed only
                    // after this call returns.
                    activity.startActivityForResult(intent, 213)
                    (extra as ListDialogFragment).dismiss()
                    Unit
                }
            }
            3 -> {
                val impl = extra as AccountRepositoryImpl
                val error = p1 as Throwable
                // linkAccount's error callback: the mapped error goes to its result live data.
                (target as MutableLiveData<Any?>).postValue(impl.getError<Nothing>(error))
                return Unit
			}
			else -> {
				// Wraps the message screen in a Result and hands it to the view model held in
				// extra.
				val h = extra as UserDataMNPViewModel
				val msg = p1 as MessageScreen
				h.setStartProcessResult(Result.messageScreen(msg))
				return Unit
			}
        }
    }

}
