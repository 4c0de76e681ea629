/*
 * Runs two RxJava 3 chains for a payment web page screen and adds both subscriptions to the
 * inherited disposable container. One polls the repository for the payment status and posts to
 * paymentStatusResult. The other loads the page URL through a cache-backed RxJava 2 chain and
 * reports it via setPaymentWebPageResult. Each chain signals loading on subscribe, before any
 * result.
 */
package my.beeline.selfservice.ui.mnp.paymentwebpage

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import app.selfservice.flow.MnpDependencies
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import localization.Translator
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.Optional
import my.beeline.selfservice.domain.PaymentWebPageUrlErrorFallback
import my.beeline.selfservice.domain.PaymentWebPageUrlEvictMapper
import my.beeline.selfservice.domain.PaymentWebPageUrlTypeToken
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.buynumber.paymentwebpage.BasePaymentViewModel
import java.util.concurrent.TimeUnit

class MNPPaymentViewModel(
    private val mnpInteractor: MnpDependencies, private val localization: Translator
) : BasePaymentViewModel() {

    // Polls the payment status until it is done or five minutes have passed.
    fun checkPaymentStatus(customerReference: String?) {
        // Read once, before subscribing, so the completion check measures time across every repeat
        // and retry rather than per poll.
        val currentTime = System.currentTimeMillis()
        val disposable = this.disposable
        // Each cycle waits 3 s, and repeatWhen adds 5 s after each completed request, so polls are
        // about 8 s apart plus request time. An error with a non-null reference is posted, then
        // the chain resubscribes at once.
        disposable.add(Observable.timer(3, TimeUnit.SECONDS).flatMap {
            Observable.just(Optional(customerReference))
        }.flatMap { optional ->
            if (optional.value == null) {
                // Turns a missing reference into an error, which is then posted once and not
                // retried.
                Observable.error<MessageScreen>(Throwable("customer reference = null"))
            } else {
                RxJavaBridge.toV3Observable(mnpInteractor.mnpRepository.getMNPPaymentStatus(optional.value!!))
                    .subscribeOn(Schedulers.io())
            }
        }.doOnError { paymentStatusResult.postValue(Result.error(it)) }
            .repeatWhen { it.delay(5, TimeUnit.SECONDS) }
            .retry { _: Throwable -> customerReference != null }
            .takeUntil { isPaymentDone(it) }
            .takeUntil(Observable.timer(5, TimeUnit.MINUTES))
            .doOnSubscribe { paymentStatusResult.postValue(Result.loading()) }
            .subscribe({
                // Pending statuses post nothing, so the screen stays in the loading state between
                // polls.
                if (isPaymentDone(it)) {
                    paymentStatusResult.postValue(Result.messageScreen(it))
                }
            }, { }, {
                // The chain also completes when the payment is done, e.g. after 2 minutes. That is
                // under 300000 ms, so only a timeout completion shows the retry screen.
                if (System.currentTimeMillis() - currentTime >= 300_000L) {
                    paymentStatusResult.postValue(
                        Result.messageScreen(
                            getMessageScreen(
                                localization.translate("identification.failed.error.title"),
                                localization.translate("retry")
                            )
                        )
                    )
                }
            }))
    }

    /**
     * The URL is cached under the fixed key "getMNPPaymentWebPageURL" for ten days; isRefresh
     * drops the cached value first.
     */
    fun getPaymentWebPage(isRefresh: Boolean = true) {
        val disposable = this.disposable
        // Obtained before subscribing and passed to the error fallback, with the same cache
        // provider and key.
        val mnpPaymentWebPageURL = mnpInteractor.mnpRepository.getMNPPaymentWebPageURL()
        val type = PaymentWebPageUrlTypeToken().type
        val cacheProvider = mnpInteractor.cacheProvider
        val key = "getMNPPaymentWebPageURL"
        // The chain is RxJava 2 through the fallback, then bridged to RxJava 3 to run on the io
        // scheduler.
        disposable.add(
            RxJavaBridge.toV3Single(io.reactivex.Single.just(isRefresh)
                .flatMap(PaymentWebPageUrlEvictMapper(cacheProvider, key, type))
                .onErrorResumeNext(PaymentWebPageUrlErrorFallback(TimeUnit.DAYS, 10, mnpPaymentWebPageURL, cacheProvider, key)))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { setPaymentWebPageResult(Result.loading()) }
                .subscribe(
                    { setPaymentWebPageResult(Result.success(it)) },
                    { setPaymentWebPageResult(Result.error(it)) })
        )
    }

}
