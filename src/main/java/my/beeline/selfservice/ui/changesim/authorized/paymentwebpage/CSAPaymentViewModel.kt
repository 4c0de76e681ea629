/*
 * Loads a payment web page address through a cached RxJava chain and polls the payment status with
 * coroutines, publishing each outcome as a Result. getPaymentWebPage builds a per-account cache
 * key and passes the refresh flag through PaymentWebPageUrlEvictMapper. On error it resumes with
 * PaymentWebPageUrlErrorFallback, which is given the repository call. It then reports loading,
 * success or error through the inherited setPaymentWebPageResult. observePaymentStatus writes into
 * _paymentStatusResultV2, which callers read only through the read-only paymentStatusResultV2.
 */
package my.beeline.selfservice.ui.changesim.authorized.paymentwebpage

import androidx.lifecycle.viewModelScope
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import my.beeline.selfservice.domain.ASimManagerInteractor
import app.selfservice.flow.ChangeSimDependencies
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import localization.Translator
import my.beeline.hub.data.models.custom.Resource2
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.domain.PaymentWebPageUrlErrorFallback
import my.beeline.selfservice.domain.PaymentWebPageUrlEvictMapper
import my.beeline.selfservice.domain.PaymentWebPageUrlTypeToken
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.buynumber.paymentwebpage.BasePaymentViewModel

class CSAPaymentViewModel constructor(
    private val changeSimAuthorizedInteractor: ChangeSimDependencies,
    private val aSimManagerInteractor: ASimManagerInteractor,
    private val localizationManager: Translator,
) : BasePaymentViewModel() {

    /**
     * Starts as Result.empty(), so collectors see an empty result until a poll finishes or times
     * out.
     */
    private val _paymentStatusResultV2: MutableStateFlow<Result<ScreensDto>> =
        MutableStateFlow(Result.empty())

    val paymentStatusResultV2: StateFlow<Result<ScreensDto>>
        get() = _paymentStatusResultV2.asStateFlow()

    fun getPaymentWebPage(isRefresh: Boolean = true) {
        val preferences = changeSimAuthorizedInteractor.preferences
        val cacheProvider = changeSimAuthorizedInteractor.cacheProvider
        // When subAccount is empty the key ends with the phone number instead, so each account or
        // number gets its own cache entry.
        val key = "getCSAPaymentWebPageURL_" + preferences.subAccount.ifEmpty { preferences.phoneNumber }
        // The isRefresh flag is the value flatMap hands to the evict mapper, together with the
        // cache, the key and the type token.
        val paymentWebPageURL = Single.just(isRefresh)
            .flatMap(PaymentWebPageUrlEvictMapper(cacheProvider, key, PaymentWebPageUrlTypeToken().type))
            .onErrorResumeNext(PaymentWebPageUrlErrorFallback(
                TimeUnit.DAYS, 10, changeSimAuthorizedInteractor.changeSimRepository.getPaymentWebPageURL(), cacheProvider, key
            ))
            .subscribeOn(Schedulers.io())
        // The subscription is kept in the inherited disposable container, and doOnSubscribe emits
        // loading before any result arrives.
        disposable.add(
            RxJavaBridge.toV3Single(paymentWebPageURL)
                .doOnSubscribe { setPaymentWebPageResult(Result.loading()) }
                .subscribe(
                    { setPaymentWebPageResult(Result.success(it)) },
                    { setPaymentWebPageResult(Result.error(it)) },
                )
        )
    }

    /**
     * Observe payment status of passed [customerReference]
     */
    fun observePaymentStatus(customerReference: String?) {
        viewModelScope.launch {
            // A null reference ends the coroutine without emitting anything, so the state keeps
            // its previous value.
            customerReference ?: return@launch
            // record timer checkpoint
            val lastCheckpoint = System.currentTimeMillis()
            delay(3000L)
            var httpResponse = aSimManagerInteractor.getPaymentStatus(customerReference)
            // poll every 5 seconds until the last page has elements or 5 minutes have passed
            while (true) {
                // Only a non-empty elements list on the last page stops polling. An Error without
                // such data keeps polling, and a Resource2 kind other than Error or Success
                // returns without emitting.
                if (!httpResponse.data?.pages?.lastOrNull()?.elements.isNullOrEmpty()) {
                    when (httpResponse) {
                        is Resource2.Error -> {
                            _paymentStatusResultV2.emit(
                                Result.error(
                                    Exception(
                                        httpResponse.message
                                    )
                                )
                            )
                        }
                        is Resource2.Success -> {
                            _paymentStatusResultV2.emit(
                                Result.success(
                                    httpResponse.data
                                )
                            )
                        }
                        else -> Unit
                    }
                    return@launch
                }
                // Elapsed time counts from before the first 3 s wait. With requests at about 3, 8
                // and 13 s, the loop gives up at the first check at or after 300000 ms.
                if (System.currentTimeMillis() - lastCheckpoint >= 300000L) {
                    _paymentStatusResultV2.emit(
                        Result.messageScreen(
                            getMessageScreen(
                                title = localizationManager.translate("identification.failed.error.title"),
                                buttonLabel = localizationManager.translate("retry"),
                            )
                        )
                    )
                    return@launch
                }
                // Waits 5 s between checks, then fetches the status again and re-enters the loop
                // test.
                delay(5000L)
                httpResponse = aSimManagerInteractor.getPaymentStatus(customerReference)
            }
        }
    }
}
