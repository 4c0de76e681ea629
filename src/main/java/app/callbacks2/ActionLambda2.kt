package app.callbacks2

import androidx.lifecycle.MutableLiveData
import androidx.compose.runtime.MutableState
import app.analytics8.Event
import app.chat2.ChatDaoImpl
import app.syritro.order.OrderUIModel
import androidx.sqlite.SQLiteConnection
import syritro.orders.ui.OrdersViewModel
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.room.tables.ChatAuthorEntity
import my.beeline.selfservice.data.repository.verification.VerificationRepositoryImpl
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.ui.buynumber.processstatus.ProcessStatusViewModel
import io.reactivex.SingleEmitter
import my.beeline.android.syritro.utils.isVisitRequired
import app.analytics3.AnalyticsTracker
import my.beeline.selfservice.entity.Result

/**
 * One callback class serves several call sites; kind picks the branch, and owner, extra and the
 * argument must have the types that branch casts them to, or a ClassCastException is thrown.
 */
class ActionLambda2(
    val owner: Any?,
    val kind: Int,
    val extra: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> run {
            (owner as FocusManager).clearFocus(false)
            (extra as SoftwareKeyboardController?)?.hide()
            // Focus is cleared before the keyboard hides; a null keyboard holder is skipped.
            Unit
        }
        1 -> run {
            // The caller's own click handler runs before the analytics event, so tracking never
            // blocks the navigation it reports.
            val order = value as OrderUIModel
            (owner as (OrderUIModel) -> Any?).invoke(order)
            val viewModel = extra as OrdersViewModel
            with(viewModel) {
                // These topic ids open the GP/TKD screen; the rest depend on the topic rules.
                val screen = when (order.topicId) {
                    "1", "30", "39", "43" -> "FIX_DIAGNOSTICS_GP_TKD"
                    else -> if (isVisitRequired(order.topicId)) {
                        "FIX_DIAGNOSTICS_ORDER_DETAILS_VISIT"
                    } else {
                        "FIX_DIAGNOSTICS_CASE_DETAILS"
                    }
                }
                // The event's map has the sub-account as its only key, with a null value.
                eventTracker.logEvent(Event(screen, mapOf(preferences.subAccount to null) as Map<String, Any>))
            }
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
        4 -> (owner as MutableLiveData<Any>).postValue(
            (extra as DorteDorRepositoryImpl).getError<Any>(value as Throwable),
        )
        // The status check's error: the event gets the error before it is logged and posted.
        else -> run {
            val event = owner as AnalyticsTracker.AnalyticsEvent
            val viewModel = extra as ProcessStatusViewModel
            val error = value as Throwable
            event.error = error as Exception
            viewModel.selfServicesAnalytics.logEvent(event)
            viewModel.processStatus.postValue(Result.error(error))
            Unit
        }
    }
}
