/*
 * Runs one of several callbacks chosen by kind. The owner and extra fields hold the objects the
 * chosen branch casts to, and value is the argument given at call time. The branches clear focus
 * and hide the keyboard, forward an order click and report it, insert a chat author row, save auth
 * tokens and emit success, post a repository error, or attach an error to an analytics event
 * before logging and posting it. A value of the wrong type for the kind fails with
 * ClassCastException at its cast.
 */
package app.callbacks2

import androidx.lifecycle.MutableLiveData
import androidx.compose.runtime.MutableState
import app.chat2.ChatDaoImpl
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrderUIModel
import androidx.sqlite.SQLiteConnection
import my.beeline.android.syritro.features.orders.ui.SyriTroOrdersViewModel
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.room.tables.ChatAuthorEntity
import my.beeline.selfservice.data.repository.verification.VerificationRepositoryImpl
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.ui.buynumber.processstatus.ProcessStatusViewModel
import io.reactivex.SingleEmitter
import app.analytics3.AnalyticsTracker
import my.beeline.selfservice.entity.Result

class ActionLambda2(
    val owner: Any?,
    val kind: Int,
    val extra: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        // A null keyboard controller leaves only the focus cleared.
        0 -> run {
            (owner as FocusManager).clearFocus(false)
            (extra as SoftwareKeyboardController?)?.hide()
            Unit
        }
        1 -> run {
            // The owner callback gets the order before the view model reports that the details
            // were opened.
            val order = value as SyriTroOrderUIModel
            (owner as (SyriTroOrderUIModel) -> Any?).invoke(order)
            (extra as SyriTroOrdersViewModel).reportOpenDetails(order)
            Unit
        }
        2 -> run {
            (owner as ChatDaoImpl).authorInsertAdapter.insert(value as SQLiteConnection, extra as ChatAuthorEntity)
            Unit
        }
        // The login result of getToken: the tokens are saved before success is emitted.
        3 -> run {
            with(value as AuthResponseV2) {
                (owner as VerificationRepositoryImpl).selfServicePreferences.auth(
                    accessToken,
                    refreshToken = refreshToken,
                    expiresIn = expiresIn,
                    refreshExpiresIn = refreshExpiresIn
                )
            }
            (extra as SingleEmitter<Boolean>).onSuccess(true)
            Unit
        }
        // postValue hands the error result to the main thread, so this branch can run on a worker
        // thread.
        4 -> (owner as MutableLiveData<Any>).postValue(
            (extra as DorteDorRepositoryImpl).getError<Any>(value as Throwable),
        )
        // The status check's error: the event gets the error before it is logged and posted.
        else -> run {
            val event = owner as AnalyticsTracker.AnalyticsEvent
            val viewModel = extra as ProcessStatusViewModel
            val error = value as Throwable
            // A Throwable that is not an Exception fails this cast before anything is logged or
            // posted.
            event.error = error as Exception
            viewModel.selfServicesAnalytics.logEvent(event)
            viewModel.processStatus.postValue(Result.error(error))
            Unit
        }
    }
}
