/*
 * Drives the buy-number order screen: it loads the order content, pays, flips pay-from-balance and
 * cancels the purchase, posting each request's loading, success or error state to LiveData held by
 * the base class. The init block wires the base class's proceed and switch callbacks to
 * makePayment and switchPaymentToggle, so the view reaches those two only through the listeners.
 * Every Rx chain runs on the io scheduler and is added to the shared disposable.
 * onOrderContentLoaded spreads the first order item over the button text, switch and total, and a
 * successful switch writes its new total back into that same item.
 */
package my.beeline.selfservice.ui.buynumber.ordercontent

import app.selfservice.flow.NumberPurchaseUseCase
import app.selfservice.flow.OrderContentCollectionToken
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import my.beeline.selfservice.analytics.NumberPurchaseAnalytics
import my.beeline.selfservice.domain.OrderContentErrorFallback
import my.beeline.selfservice.domain.OrderContentEvictMapper
import my.beeline.selfservice.entity.OrderContent
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.changesim.PayFromBalance
import my.beeline.selfservice.ui.getFormattedPrice
import java.util.concurrent.TimeUnit

/**
 * The buy-number order: its content (cached under "OrderContent" unless a refresh is asked for),
 * the payment, the pay-from-balance switch and the cancel.
 */
class OrderContentV2ViewModel(
    private val numbersInteractor: NumberPurchaseUseCase,
    private val numberPurchaseAnalytics: NumberPurchaseAnalytics,
) : BaseOrderContentV2ViewModel() {

    /**
     * Null until setEventName is called, and makePayment then sends no analytics event.
     */
    private var eventName: String? = null

    init {
        // Set synchronously with value rather than posted, which LiveData allows only on the main
        // thread.
        totalPrice.value = getFormattedPrice(0)
        setOnProceedToPaymentListener { makePayment() }
        setOnSwitchPaymentListener { switchPaymentToggle(it) }
    }

    /**
     * The tariff payment event reported when the user goes on to pay.
     */
    fun setEventName(eventName: String) {
        this.eventName = eventName
    }

    private fun makePayment() {
        // The event is sent before the request starts, whatever the payment's outcome.
        eventName?.let { numberPurchaseAnalytics.tariffPaymentPay(it) }
        // Loading is reported on subscribe, then either the returned message screen or the error,
        // all through paymentResult.
        disposable.add(
            RxJavaBridge.toV3Observable(numbersInteractor.numbersRepository.makePayment())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { paymentResult(Result.loading()) }
                .subscribe({ paymentResult(Result.messageScreen(it)) }, { paymentResult(Result.error(it)) })
        )
    }

    fun cancelOrder() {
        // Reports through sharedResult, the same LiveData the switch toggle uses, so a cancel and
        // a switch running together overwrite each other's states.
        disposable.add(
            numbersInteractor.cancelPurchase()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { sharedResult.postValue(Result.loading()) }
                .subscribe({ sharedResult.postValue(Result.success(it)) }, { sharedResult.postValue(Result.error(it)) })
        )
    }

    fun getOrderContent(isRefresh: Boolean = false) {
        val cacheProvider = numbersInteractor.cacheProvider
        // The remote request is created here and handed to the fallback.
        val remoteOrderContent = numbersInteractor.numbersRepository.getOrderContent()
        // Cached under "OrderContent" for ten minutes; a refresh drops the cached value first.
        disposable.add(
            RxJavaBridge.toV3Single(io.reactivex.Single.just(isRefresh)
                .flatMap(OrderContentEvictMapper(cacheProvider, "OrderContent", OrderContentCollectionToken().type)::invoke)
                .onErrorResumeNext(OrderContentErrorFallback(TimeUnit.MINUTES, 10, remoteOrderContent, cacheProvider, "OrderContent")::invoke))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { orderContent.postValue(Result.loading()) }
                .subscribe({ content -> onOrderContentLoaded(content) }, { orderContent.postValue(Result.error(it)) })
        )
    }

    /**
     * With an empty list the button and total show 0, canSwitchPayment is false and
     * paymentSwitchOn is true.
     */
    internal fun onOrderContentLoaded(content: List<OrderContent>) {
        orderContent.postValue(Result.success(content))
        // The first item drives the button, the switch and the total.
        paymentButtonText(content?.firstOrNull()?.totalPayment ?: 0)
        canSwitchPayment.postValue(content?.firstOrNull()?.canSwitchPayment ?: false)
        paymentSwitchOn.postValue(content?.firstOrNull()?.paymentSwitchOn ?: true)
        totalPrice.postValue(getFormattedPrice(content?.firstOrNull()?.totalPayment ?: 0))
    }

    /**
     * A failed switch is put back; the flag makes the callback that the revert fires send nothing.
     */
    private fun switchPaymentToggle(checked: Boolean) {
        // The error branch sets the flag just before posting the reverted state; the callback that
        // revert triggers lands here, does nothing and clears the flag.
        if (disableSwitchListener) {
            disableSwitchListener = false
            return
        }
        // Set at once, before the request, so the switch state follows the tap while the call
        // runs.
        paymentSwitchOn.value = checked
        disposable.add(
            RxJavaBridge.toV3Single(numbersInteractor.numbersRepository.switchTogglePayFromBalance(PayFromBalance(!checked)))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { sharedResult.postValue(Result.loading()) }
                .subscribe({ totalPayment ->
                    paymentButtonText(totalPayment)
                    // Changes the first loaded item in place without posting orderContent, so its
                    // observers are not notified; later reads of that item see the new total.
                    orderContent.value?.data?.get(0)?.totalPayment = totalPayment
                    totalPrice.postValue(getFormattedPrice(totalPayment))
                    sharedResult.postValue(Result.empty())
                }, {
                    disableSwitchListener = true
                    // Example: the user turns the switch on (checked true) and the call fails, so
                    // false is posted back and the callback it causes is swallowed by the flag.
                    paymentSwitchOn.postValue(!checked)
                    sharedResult.postValue(Result.error(it))
                })
        )
    }
}
