/*
 * Represents payment status states as one of three cases: a loading flag, a PaymentStatus value,
 * or an error.
 */
package my.beeline.hub.payment.status

import my.beeline.hub.data.models.payment.PaymentStatus

sealed class PaymentStatusViewState {

    class Loading(
        private val loading: Boolean
    ) : PaymentStatusViewState() {
        val isLoading get() = loading
    }

    class Status(
        private val status: PaymentStatus
    ) : PaymentStatusViewState() {
        val data get() = status
    }

    /**
     * A single shared instance that carries no details about the failure.
     */
    object PaymentError : PaymentStatusViewState()
}
