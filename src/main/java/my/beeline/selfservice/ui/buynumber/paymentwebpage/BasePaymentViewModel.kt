package my.beeline.selfservice.ui.buynumber.paymentwebpage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel

/**
 * State shared by the payment web page view models: the payment page URL, the polled payment
 * status and a payment notification error. Values are posted, so the Rx and coroutine flows may
 * set them from any thread.
 */
abstract class BasePaymentViewModel : BaseViewModel() {

    protected val paymentStatusResult = MutableLiveData<Result<MessageScreen>>()

    private val paymentNotificationError = MutableLiveData<Throwable?>()

    private val writablePaymentWebPageResult = MutableLiveData<Result<PaymentWebPageURL>?>()

    val paymentWebPageResult: LiveData<Result<PaymentWebPageURL>?> get() = writablePaymentWebPageResult

    fun paymentStatusResult(): LiveData<Result<MessageScreen>> = paymentStatusResult

    fun paymentNotificationError(): LiveData<Throwable?> = paymentNotificationError

    fun setPaymentNotificationError(error: Throwable?) {
        paymentNotificationError.postValue(error)
    }

    fun setPaymentWebPageResult(result: Result<PaymentWebPageURL>?) {
        writablePaymentWebPageResult.postValue(result)
    }

    /**
     * The status poll stops at the first screen the server asks to show, as the purchase loaders
     * do.
     */
    fun isPaymentDone(screen: MessageScreen): Boolean = screen.showMsgScreen == true

    /**
     * The screen shown when polling ends without a result: the title and one button that goes
     * back.
     */
    fun getMessageScreen(title: String?, buttonLabel: String?): MessageScreen =
        MessageScreen(
            title = title,
            actions = listOf(ActionButton(buttonLabel, BACK_ACTION, false, "default", null)),
            showMsgScreen = true
        )

    private companion object {
        const val BACK_ACTION = "https://bee.gg/back_code_500"
    }
}
