/*
 * Turns two kinds of two-argument callback into one Function2 object. With kind 0 it packs a
 * PaymentProvider and an optional card id into a PaymentProviderData and passes it to the
 * receiver, which must be a one-argument function. With any other kind, the receiver must be a
 * NotificationsViewModel, and the arguments are an ActionType and a Notification2, whose action is
 * carried out on that view model.
 */
package app.partners.paymentstatus

import androidx.lifecycle.viewModelScope
import app.notifications2.ActionType
import app.dashboard.Notification2
import kotlinx.coroutines.launch
import notifications2.CopyActionCoroutine
import notifications2.NotificationsViewModel
import notifications2.ShareActionCoroutine
import payment4.PaymentProvider
import payment4.PaymentProviderData

// kind selects which of the two callbacks this object implements
class ActionInvoker(
    private val kind: Int,
    private val receiver: Any
) : Function2<Any?, Any?, Unit> {
    /**
     * Arguments arrive untyped, so each branch casts them. An argument of the wrong type throws
     * ClassCastException instead of being skipped.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (this.kind) {
            0 -> {
                val paymentProvider = p1 as PaymentProvider
                // A null card id is allowed and is passed on unchanged as cardId.
                val p2Long = p2 as Long?
                val availablePaymentProvider = PaymentProviderData(
                    canPay = paymentProvider.canPay,
                    method = paymentProvider.methodId,
                    cardId = p2Long,
                    balance = paymentProvider.balance,
                    possibleToUseBonuses = paymentProvider.possibleToUseBonuses
                )
                (this.receiver as Function1<PaymentProviderData, Unit>).invoke(availablePaymentProvider)
            }
            else -> {
                val actionType = p1 as ActionType
                val notification = p2 as Notification2
                val notificationsViewModel = this.receiver as NotificationsViewModel
                // Share and copy each start their coroutine in the view model's scope and then go
                // back at once, because launch does not wait for the coroutine to finish. Any
                // ordinal other than 0, 1 or 2 throws.
                when (actionType.ordinal) {
                    0 -> {
                        notificationsViewModel.viewModelScope.launch {
                            ShareActionCoroutine(notificationsViewModel, notification).invoke()
                        }
                        notificationsViewModel.onBackPressed()
                        return
                    }
                    1 -> {
                        notificationsViewModel.viewModelScope.launch {
                            CopyActionCoroutine(notificationsViewModel, notification).invoke()
                        }
                        notificationsViewModel.onBackPressed()
                        return
                    }
                    2 -> {
                        val state = notificationsViewModel.state
                        state.value = state.value.copy(
                            isActionMenuVisible = false,
                            isShareVisible = false,
                            isCopyVisible = false
                        )
                        notificationsViewModel.toggleSelection(notification.id)
                        return
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
