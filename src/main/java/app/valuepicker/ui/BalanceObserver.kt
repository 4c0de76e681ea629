package app.valuepicker.ui

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.FlowCollector
import application.ApplicationRepository
import app.phone.PaymentFormatter
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import app.callbacks2.UtilityHelpers
import interactors.ApplicationInteractor
import my.beeline.hub.game.ui.GameActivity
import retrofit2.Response as ApiResponse

/**
 * A single class that, depending on what target holds, observes commission results, tracks table
 * versions, or supplies an interactor.
 */
class BalanceObserver(var target: Any?) : SingleObserver<Any?>, yd.c_2<Any?> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun b() {}

    /**
     * Never returns normally; the flow collection runs until it is cancelled.
     */
    suspend fun collectStates(collector: FlowCollector<IntArray>): Nothing = (target as MutableStateFlow<IntArray>).collect(collector)

    /** Bumps the version of every invalidated table. */
    fun markInvalidated(tableIds: Set<Int>) {
        // Compare-and-set retry: if another writer changes the array between read and write, compareAndSet
        // returns false and the increment is recomputed from the new value, so no bump is lost. An
        // empty set changes nothing.
        if (!tableIds.isEmpty()) {
            var stateFlow: MutableStateFlow<IntArray>
            var expected: IntArray
            var updated: IntArray
            do {
                stateFlow = target as MutableStateFlow<IntArray>
                expected = stateFlow.value
                val length = expected.size
                updated = IntArray(length)
                for (i in 0 until length) {
                    // Table ids outside the array range are ignored.
                    updated[i] = if (tableIds.contains(i)) expected[i] + 1 else expected[i]
                }
            } while (!stateFlow.compareAndSet(expected, updated))
        }
    }

    override fun onSuccess(o: Any) {
        val responseBody = o as ApiResponse<*>
        val responseError = responseBody.errorBody()
        val viewModel = target as ServicePaymentViewModel
        if (responseError == null) {
            val amount = viewModel.amount
            if (amount != null) {
                val commission = responseBody.body() as Double?
                if (commission != null) {
                    val commissionValue = commission.toDouble()
                    if (amount.length != 0) {
                        val rounded = PaymentFormatter.roundToCents(commissionValue)
                        // The total is the amount plus the rounded commission; for example, amount
                        // "100" and commission 1.5 give 101.5.
                        val total = PaymentFormatter.roundToCents(amount.toDouble() + rounded)
                        viewModel.commission = rounded.toString()
                        viewModel.error.set(total.toString())
                        viewModel.paymentRequestVerified.postValue(Event(total.toString()))
                        viewModel.otpRequestSuccess.postValue(Event(rounded.toString()))
                        viewModel.callOtpRequestSuccess.postValue(Event(Unit))
                        viewModel.appDetails.set(false)
                    }
                }
            }
            return
        }
        // An error response clears the total, shows the details again and posts an empty
        // verification result.
        viewModel.error.set("")
        viewModel.appDetails.set(true)
        UtilityHelpers.postWrappedValue("", viewModel.paymentRequestVerified)
    }

    override fun get(): Any? {
        val repository = (target as yd.c_2<*>).get() as ApplicationRepository
        return ApplicationInteractor(repository)
    }

    override fun onError(e: Throwable) {
        val viewModel = target as ServicePaymentViewModel
        // The failed stream has terminated, so the subscription is rebuilt to keep reacting to new
        // amounts.
        viewModel.observeAmount()
        viewModel.error.set("")
        viewModel.appDetails.set(true)
        UtilityHelpers.postWrappedValue("", viewModel.paymentRequestVerified)
        viewModel.commissionDataError.postValue(Event(ErrorType.GENERIC_ERROR))
    }

    constructor(activity: GameActivity) : this(activity as Any)

    constructor() : this(null as Any?)
}
