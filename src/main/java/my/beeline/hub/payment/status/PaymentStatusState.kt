/*
 * The three states the status screen renders: a loading flag, an error without detail, or a
 * fetched PaymentStatus.
 */
package my.beeline.hub.payment.status

import my.beeline.hub.data.models.payment.PaymentStatus

sealed class PaymentStatusState {
    class Loading(val isLoading: Boolean) : PaymentStatusState()
    data object PaymentError : PaymentStatusState()
    class Success(val data: PaymentStatus) : PaymentStatusState()
}
