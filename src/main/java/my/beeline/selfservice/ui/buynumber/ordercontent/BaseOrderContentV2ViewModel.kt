/*
 * Holds the state an order-content screen observes: order items, payment and cancel results, total
 * price and payment-switch flags as LiveData, plus two ObservableInt labels for data binding. User
 * actions reach the ViewModel through proceedToPayment and switchPayment. These only forward to a
 * listener registered through the matching setter and do nothing until one is set. Several
 * accessor methods return the same LiveData objects as the public properties.
 */
package my.beeline.selfservice.ui.buynumber.ordercontent

import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.OrderContent
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel

open class BaseOrderContentV2ViewModel : BaseViewModel() {

    /**
     * Data-binding views bound to these fields refresh whenever set is called, so changing the
     * value updates the label without any LiveData observer.
     */
    val partialPaymentString = ObservableInt(2132018504)
    val paymentButtonString = ObservableInt(2132018027)

    var disableSwitchListener = false

    val orderContent = MutableLiveData<Result<List<OrderContent>>>()
    val paymentResult = MutableLiveData<Result<MessageScreen>>()
    val sharedResult = MutableLiveData<Result<Any>>()
    val totalPrice = MutableLiveData<String>()
    val canSwitchPayment = MutableLiveData<Boolean>()
    val paymentSwitchOn = MutableLiveData<Boolean>()
    internal val isBalanceHintEnabled = MutableLiveData<Boolean>()

    /**
     * Only one listener is kept per action, so each setter call replaces the previous one.
     */
    var proceedToPaymentListener: (() -> Unit)? = null
    var switchPaymentListener: ((Boolean) -> Unit)? = null

    fun cancelPurchaseResult() = sharedResult
    fun isBalanceHintEnabled(): MutableLiveData<Boolean> = isBalanceHintEnabled
    fun orderContent(): MutableLiveData<Result<List<OrderContent>>> = orderContent

    // A zero total gets its own button label
    fun paymentButtonText(totalSum: Int) {
        // Example: a totalSum of 0 selects 2132017472. Any other value, including a negative one,
        // selects 2132018027, which is also the initial value.
        if (totalSum == 0) {
            paymentButtonString.set(2132017472)
        } else {
            paymentButtonString.set(2132018027)
        }
    }

    fun paymentResult(result: Result<MessageScreen>) {
        // postValue can be called from any thread. If several results are posted before the main
        // thread runs, observers receive only the last one.
        paymentResult.postValue(result)
    }

    fun paymentResult(): MutableLiveData<Result<MessageScreen>> = paymentResult

    fun proceedToPayment() {
        proceedToPaymentListener?.invoke()
    }

    fun setOnProceedToPaymentListener(l: () -> Unit) {
        proceedToPaymentListener = l
    }

    fun setOnSwitchPaymentListener(l: (Boolean) -> Unit) {
        switchPaymentListener = l
    }

    fun switchPayment(enabled: Boolean) {
        switchPaymentListener?.invoke(enabled)
    }

}
