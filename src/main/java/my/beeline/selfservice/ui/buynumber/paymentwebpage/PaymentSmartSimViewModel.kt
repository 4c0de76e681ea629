package my.beeline.selfservice.ui.buynumber.paymentwebpage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.selfservice.flow.NumberPurchaseUseCase
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.data.repository.repackErrorMessage
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.entity.Result

/**
 * The smart SIM variant of [PaymentViewModel]: the payment page is asked for the process of the
 * stored number, and the payment status comes back as a server-driven screen, polled every five
 * seconds for at most five minutes, as [PaymentViewModel] polls its message screen.
 */
class PaymentSmartSimViewModel(
    private val numbersInteractor: NumberPurchaseUseCase
) : BasePaymentViewModel() {

    private val paymentSmartSimStatusResult = MutableLiveData<Result<*>>()

    fun paymentSmartSimStatusResult(): LiveData<Result<*>> = paymentSmartSimStatusResult

    /** The payment page of the stored number's process; a missing processId is sent empty. */
    fun getPaymentWebPage() {
        val observer = numbersInteractor.getNumberToBuy()
            .flatMap { number ->
                RxJavaBridge.toV3Single(
                    numbersInteractor.numbersRepository.getSmartSimPaymentWebPageURL(number.processId.orEmpty())
                ).subscribeOn(Schedulers.io())
            }
            .doOnSubscribe { setPaymentWebPageResult(Result.loading()) }
            .subscribe(
                { url -> onPaymentWebPageUrl(this, url) },
                { error: Throwable -> setPaymentWebPageResult(Result.error(error)) }
            )
        disposable.add(observer)
    }

    /** Polls the payment status until the server sends the screen to show, at most five minutes. */
    fun checkSmartSimPaymentStatus(customerReference: String?) {
        val startTimeMillis = System.currentTimeMillis()
        val observer = Observable.timer(3L, TimeUnit.SECONDS)
            .flatMap {
                if (customerReference == null) {
                    Observable.error<ServerDrivenDesignDto>(Throwable("customer reference = null"))
                } else {
                    numbersInteractor.checkPaymentStatus(customerReference).toObservable()
                }
            }
            .doOnError { error: Throwable -> postStatusError(this, error) }
            .repeatWhen { it.delay(5L, TimeUnit.SECONDS) }
            .retry { _: Throwable -> customerReference != null }
            .takeUntil { dto: ServerDrivenDesignDto -> isStatusDone(dto) }
            .takeUntil(Observable.timer(5L, TimeUnit.MINUTES))
            .doOnSubscribe { paymentSmartSimStatusResult.postValue(Result.loading<Any>()) }
            .subscribe(
                { dto ->
                    if (isStatusDone(dto)) {
                        paymentSmartSimStatusResult.postValue(Result.success(dto))
                    }
                },
                { error: Throwable -> ignoreStatusErrorHandler(error) },
                {
                    // Polling ended after five minutes without a final screen.
                    if (System.currentTimeMillis() - startTimeMillis >= TimeUnit.MINUTES.toMillis(5)) {
                        paymentSmartSimStatusResult.postValue(Result.error<Any>(TimeoutException("payment status")))
                    }
                }
            )
        disposable.add(observer)
    }

    /** The poll stops at the first screen the server asks to show, as [isPaymentDone] does. */
    fun isStatusDone(dto: ServerDrivenDesignDto): Boolean = dto.showMsgScreen == true

    companion object {
        @JvmStatic
        fun onPaymentWebPageUrl(viewModel: PaymentSmartSimViewModel, url: PaymentWebPageURL) {
            viewModel.setPaymentWebPageResult(Result.success(url))
        }

        @JvmStatic
        fun postStatusError(viewModel: PaymentSmartSimViewModel, error: Throwable) {
            viewModel.paymentSmartSimStatusResult.postValue(Result.error<Any>(repackErrorMessage(error)))
        }

        /** Errors are already posted by [postStatusError] before the poll retries. */
        @JvmStatic
        fun ignoreStatusErrorHandler(error: Throwable) = Unit
    }
}
