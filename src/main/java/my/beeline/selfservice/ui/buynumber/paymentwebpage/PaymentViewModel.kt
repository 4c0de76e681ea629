/*
 * Drives the payment screen of the number purchase flow through two RxJava 3 chains.
 * checkPaymentStatus polls fetchPaymentStatus for a customer reference and posts loading, error
 * and final message-screen results to paymentStatusResult. getPaymentWebPage loads the payment
 * page URL through the cache provider and reports it via setPaymentWebPageResult. Both
 * subscriptions are added to the inherited disposable container, and repository calls run on the
 * io scheduler.
 */
package my.beeline.selfservice.ui.buynumber.paymentwebpage

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import localization.Translator
import java.util.concurrent.TimeUnit
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.data.repository.repackErrorMessage
import my.beeline.selfservice.entity.Optional
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.domain.PaymentWebPageUrlErrorFallback
import my.beeline.selfservice.domain.PaymentWebPageUrlEvictMapper
import my.beeline.selfservice.domain.PaymentWebPageUrlTypeToken
import app.selfservice.flow.NumberPurchaseUseCase

class PaymentViewModel(
    private val numbersInteractor: NumberPurchaseUseCase,
    private val localization: Translator
) : BasePaymentViewModel() {

    /** Опрашиваем статус оплаты, пока платёж не завершится, но не дольше 5 минут */
    fun checkPaymentStatus(customerReference: String?) {
        // Taken before subscribing so the completion handler can tell a five-minute timeout from
        // an early finish.
        val startTimeMillis = System.currentTimeMillis()
        // The 3-second timer sits inside the repeated source, so every resubscription, whether by
        // repeat or retry, waits 3 seconds again; with the 5-second repeat delay, requests are
        // about 8 seconds apart.
        val paymentStatus = Observable.timer(3L, TimeUnit.SECONDS)
            .flatMap { Observable.just(Optional(customerReference)) }
            .flatMap { optional -> fetchPaymentStatus(optional) }
        // Each failed request posts an error result before retry decides. With a non-null
        // reference the chain resubscribes; with null the error reaches the empty error handler
        // and polling stops.
        val withErrorPosting = paymentStatus.doOnError { error: Throwable ->
            paymentStatusResult.postValue(Result.error(repackErrorMessage(error)))
        }
        // следующий запрос через 5 секунд
        val repeated = withErrorPosting.repeatWhen { it.delay(5L, TimeUnit.SECONDS) }
            .retry { _: Throwable -> customerReference != null }
        // The first screen that isPaymentDone accepts is still emitted, then the chain completes.
        val untilDone = repeated.takeUntil { screen: MessageScreen -> isPaymentDone(screen) }
        // Caps the whole poll at five minutes by completing, not by failing.
        val withTimeout = untilDone.takeUntil(Observable.timer(5L, TimeUnit.MINUTES))
        val observable = withTimeout.doOnSubscribe { paymentStatusResult.postValue(Result.loading()) }
        val observer = observable.subscribe(
            { screen ->
                if (isPaymentDone(screen)) {
                    // Screens that are not done are dropped.
                    paymentStatusResult.postValue(Result.messageScreen(screen))
                }
            },
            { _: Throwable -> },
            {
                // опрос закончился по истечении 5 минут без результата
                if (System.currentTimeMillis() - startTimeMillis >= TimeUnit.MINUTES.toMillis(5)) {
                    // Only a completion after at least five minutes posts this failure screen. A
                    // finish caused by a done screen within that time posts nothing more.
                    paymentStatusResult.postValue(
                        Result.messageScreen(
                            getMessageScreen(
                                localization.translate("identification.failed.error.title"),
                                localization.translate("retry")
                            )
                        )
                    )
                }
            }
        )
        disposable.add(observer)
    }

    /** One status request for the polled customer reference (the step `checkPaymentStatus` repeats). */
    fun fetchPaymentStatus(optional: Optional<*>): Observable<MessageScreen> =
        if (optional.value == null) {
            // Fails instead of calling the repository, so the caller's retry predicate handles the
            // null case.
            Observable.error<MessageScreen>(Throwable("customer reference = null"))
        } else {
            // The repository returns an RxJava 2 stream, which is bridged to RxJava 3 and
            // subscribed on the io scheduler.
            RxJavaBridge.toV3Observable(numbersInteractor.numbersRepository.getPaymentStatus(optional.value as String))
                .subscribeOn(Schedulers.io())
        }

    /** Получаем урл страницы оплаты */
    fun getPaymentWebPage(isRefresh: Boolean = true) {
        // Built before subscribing and handed to the error fallback.
        val paymentWebPageURL = numbersInteractor.numbersRepository.getPaymentWebPageURL()
        val type = PaymentWebPageUrlTypeToken().type
        val cacheProvider = numbersInteractor.cacheProvider
        val key = "getNPPaymentWebPageURL"
        // By default the page URL is requested as a refresh rather than taken only from the cache;
        // a fetched URL is kept for ten days.
        val pageUrl = RxJavaBridge.toV3Single(io.reactivex.Single.just(isRefresh)
            .flatMap(PaymentWebPageUrlEvictMapper(cacheProvider, key, type))
            .onErrorResumeNext(PaymentWebPageUrlErrorFallback(TimeUnit.DAYS, 10, paymentWebPageURL, cacheProvider, key)))
            .subscribeOn(Schedulers.io())
        // Loading is reported on subscription, followed by one success or one error, since a
        // Single signals only once.
        val single = pageUrl.doOnSubscribe { setPaymentWebPageResult(Result.loading()) }
        val observer = single.subscribe(
            { url -> setPaymentWebPageResult(Result.success(url)) },
            { error: Throwable -> setPaymentWebPageResult(Result.error(error)) }
        )
        disposable.add(observer)
    }
}
