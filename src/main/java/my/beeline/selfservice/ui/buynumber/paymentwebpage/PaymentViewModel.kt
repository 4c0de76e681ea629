package my.beeline.selfservice.ui.buynumber.paymentwebpage

import localization.Translator
import java.util.concurrent.TimeUnit
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.data.repository.repackErrorMessage
import my.beeline.selfservice.entity.Optional
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.entity.Result
import app.selfservice.flow.CacheFallbackDaysFunction
import app.selfservice.flow.NumberPurchaseUseCase
import app.selfservice.flow.PaymentWebPageCacheLoader
import app.selfservice.flow.PaymentWebPageUrlToken

class PaymentViewModel(
    private val numbersInteractor: NumberPurchaseUseCase,
    private val localization: Translator
) : BasePaymentViewModel() {

    /** Опрашиваем статус оплаты, пока платёж не завершится, но не дольше 5 минут */
    fun checkPaymentStatus(customerReference: String?) {
        // Taken before polling begins so the completion handler can tell a timeout from a finished
        // payment.
        val startTimeMillis = System.currentTimeMillis()
        val paymentStatus = Fe.i_2.q(3L, TimeUnit.SECONDS)
            .j { Fe.i_2.l(Optional(customerReference)) }
            .j { optional ->
                if (optional.value == null) {
                    // A null reference becomes an error before any request is made, and the error
                    // handler posts it as an error result.
                    Fe.i_2.i(Throwable("customer reference = null"))
                } else {
                    numbersInteractor.repository.getPaymentStatus(optional.value!!).o(cf.a_2.b)
                }
            }
        val withErrorPosting = Se.e_2(
            paymentStatus,
            Le.a_2.d,
            { error: Throwable ->
                paymentStatusResult.postValue(Result.error(error.repackErrorMessage()))
            },
            Le.a_2.c
        )
        // следующий запрос через 5 секунд
        val repeated = Se.r_2(Se.s_2(withErrorPosting) { it.g(5L) })
        // Polling stops at the first screen for which isPaymentDone is true.
        val untilDone = Se.A_2(repeated) { screen: MessageScreen -> isPaymentDone(screen) }
        val withTimeout = Se.z_2(untilDone, Fe.i_2.q(5L, TimeUnit.MINUTES))
        val observable = Se.f_2(withTimeout) { paymentStatusResult.postValue(Result.loading()) }
        val observer = Ne.j<MessageScreen>(
            { screen ->
                if (isPaymentDone(screen!!)) {
                    // Screens for unfinished payments are ignored, so observers only see the
                    // loading state until a final screen arrives.
                    paymentStatusResult.postValue(Result.messageScreen(screen))
                }
            },
            { _: Throwable -> },
            {
                // опрос закончился по истечении 5 минут без результата
                if (System.currentTimeMillis() - startTimeMillis >= TimeUnit.MINUTES.toMillis(5)) {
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
        observable.c(observer)
        // Registering the observer with the view model's disposable lets the polling be cancelled
        // with the view model.
        disposable.a(observer)
    }

    /** Получаем урл страницы оплаты */
    fun getPaymentWebPage(isRefresh: Boolean = true) {
        val paymentWebPageURL = numbersInteractor.repository.getPaymentWebPageURL()
        val type = PaymentWebPageUrlToken().type
        val cacheProvider = numbersInteractor.cacheProvider
        // By default the page URL is requested as a refresh rather than taken only from the cache.
        val refreshFlag = Fe.m_2.d(isRefresh)
        val cacheLoader = PaymentWebPageCacheLoader(cacheProvider, type)
        val cachedOrLoaded = Te.g_2(refreshFlag, cacheLoader::invoke)
        val fallback = CacheFallbackDaysFunction(paymentWebPageURL, cacheProvider)
        val pageUrl = Te.m_2(cachedOrLoaded, fallback::invoke).h(cf.a_2.b)
        // The loading state is set before any URL or error result replaces it.
        val single = Te.d_2(pageUrl) { paymentWebPageResult = Result.loading() }
        val observer = Ne.g_2<PaymentWebPageURL>(
            { url -> paymentWebPageResult = Result.success(url) },
            { error: Throwable -> paymentWebPageResult = Result.error(error) }
        )
        single.a(observer)
        disposable.a(observer)
    }
}
