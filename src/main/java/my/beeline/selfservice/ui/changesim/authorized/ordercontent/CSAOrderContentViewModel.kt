/*
 * Drives the order-content screen for an authorized SIM change. At construction it starts loading
 * order content through a cache-aware Rx chain, shows a zero price, and registers the
 * proceed-to-payment and pay-from-balance switch handlers. The order load, switch toggling and
 * cancelOrder report through observable fields and the disposable container inherited from the
 * base class. Payment and cancelOrderV2 run as coroutines and publish through two StateFlows.
 * switchPaymentToggle and its error branch share disableSwitchListener, so reverting a failed
 * switch does not send a second request.
 */
package my.beeline.selfservice.ui.changesim.authorized.ordercontent

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import androidx.lifecycle.viewModelScope
import my.beeline.selfservice.domain.ASimManagerInteractor
import app.selfservice.flow.ChangeSimDependencies
import app.selfservice.flow.OrderContentCollectionToken
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.models.custom.Resource2
import my.beeline.selfservice.R
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.domain.OrderContentErrorFallback
import my.beeline.selfservice.domain.OrderContentEvictMapper
import my.beeline.selfservice.entity.CancelOperation
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.changesim.PayFromBalance
import my.beeline.selfservice.ui.buynumber.ordercontent.BaseOrderContentV2ViewModel
import my.beeline.selfservice.ui.getFormattedPrice

class CSAOrderContentViewModel(
    private val changeSimAuthorizedInteractor: ChangeSimDependencies,
    private val aSimManagerInteractor: ASimManagerInteractor
) : BaseOrderContentV2ViewModel() {

    private val _paymentResultV2 = MutableStateFlow(Result.empty<ScreensDto>())
    val paymentResultV2 get() = _paymentResultV2.asStateFlow()
    private val _cancelStatus = MutableStateFlow(Result.empty<CancelOperation>())
    val cancelStatus: StateFlow<Result<CancelOperation>>
        get() = _cancelStatus.asStateFlow()
    init {
        partialPaymentString.set(R.string.self_service_order_content_partial_payment_message)
        // Passes isRefresh = true so the evict mapper is run at startup. The zero price set next
        // is replaced once the load posts the first entry's total.
        getOrderContent(isRefresh = true)
        totalPrice.value = getFormattedPrice(0)
        setOnProceedToPaymentListener { makePayment() }
        setOnSwitchPaymentListener (::switchPaymentToggle)
        isBalanceHintEnabled.value = true
    }

    private fun makePayment() {
        viewModelScope.launch {
            _paymentResultV2.emit(Result.loading())
            // The request runs on the interactor's dispatcher. Resource2 states other than Success
            // and Error emit nothing, so the flow stays at loading.
            when (val resp =
                withContext(aSimManagerInteractor.dispatcher) {
                    aSimManagerInteractor.makePayment()
                }
            ) {
                is Resource2.Success -> {
                    _paymentResultV2.emit(Result.success(resp.data))
                }
                is Resource2.Error -> {
                    _paymentResultV2.emit(Result.error(Throwable(resp.message)))
                }
                else -> Unit
            }
        }
    }
    @Suppress("CheckResult")
    private fun switchPaymentToggle(checked: Boolean) {
        // The flag is consumed once. For example, turning the switch on sends true; if that fails,
        // the error branch sets the flag and posts false. When the switch flips back and calls
        // this handler with false, the call only clears the flag and skips the request.
        if (disableSwitchListener) {
            disableSwitchListener = false
        } else {
            paymentSwitchOn.value = checked
            RxJavaBridge.toV3Single(changeSimAuthorizedInteractor.changeSimRepository.switchTogglePayFromBalance(PayFromBalance(checked)))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    sharedResult.postValue(Result.loading())
                }.subscribe(
                    { payment ->
                        orderContent.value?.data?.get(0)?.totalPayment = payment
                        totalPrice.postValue(getFormattedPrice(payment))
                        sharedResult.postValue(Result.empty())
                    },
                    {
                        disableSwitchListener = true
                        paymentSwitchOn.postValue(!checked)
                        sharedResult.postValue(Result.error(it))
                    }
                ).let {
                    disposable.add(it)
                }
        }
    }

    /**
     * Reports through sharedResult, the same field the switch toggle uses, so its observers see
     * both operations' loading, success and error states.
     */
    fun cancelOrder() {
        RxJavaBridge.toV3Single(changeSimAuthorizedInteractor.changeSimRepository
                .cancelProcess())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    sharedResult.postValue(Result.loading())
                }
            .subscribe(
                {
                    sharedResult.postValue(Result.success(it))
                },
                {
                    sharedResult.postValue(Result.error(it))
                }
            ).let {
                disposable.add(it)
            }
    }
    fun cancelOrderV2() {
        viewModelScope.launch {
            _cancelStatus.emit(Result.loading())
            val response = withContext(aSimManagerInteractor.dispatcher) {
                aSimManagerInteractor.cancelOrder()
            }
            // Maps the three ApiResult cases onto the StateFlow. Any throwable raised while
            // mapping is emitted as an error instead of leaving the flow at loading.
            try {
                when (response) {
                    is ApiSuccess -> {
                        _cancelStatus.emit(Result.success(response.data))
                    }
                    is ApiError -> {
                        // An ApiError becomes one message string, for example code 400 with
                        // message "bad" gives "Code: 400, Message: bad".
                        _cancelStatus.emit(
                            Result.error(Throwable("Code: ${response.code}, Message: ${response.message}"))
                        )
                    }
                    is ApiException -> {
                        _cancelStatus.emit(
                            Result.error(response.e)
                        )
                    }
                }
            } catch (e: Throwable) {
                _cancelStatus.emit(Result.error(e))
            }
        }

    }
    fun getOrderContent(isRefresh: Boolean = false) {
        val remoteOrderContent = changeSimAuthorizedInteractor.changeSimRepository.getOrderContent()
        val preferences = changeSimAuthorizedInteractor.preferences
        // Each account gets its own cache entry: the sub-account when it is non-empty, otherwise
        // the phone number.
        val cacheKey = "CSAOrderContent_" + preferences.subAccount.ifEmpty { preferences.phoneNumber }
        val type = OrderContentCollectionToken().type
        val cacheProvider = changeSimAuthorizedInteractor.cacheProvider
        // Wraps an RxJava 2 chain and converts it to v3. The evict mapper receives isRefresh
        // first. On any error, the fallback is called with a 10-minute duration, the remote
        // order-content single, the cache provider and the same key.
        RxJavaBridge.toV3Single(io.reactivex.Single.just(isRefresh)
            .flatMap(OrderContentEvictMapper(cacheProvider, cacheKey, type)::invoke)
            .onErrorResumeNext(OrderContentErrorFallback(TimeUnit.MINUTES, 10, remoteOrderContent, cacheProvider, cacheKey)::invoke))
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                orderContent.postValue(Result.loading())
            }.subscribe(
                { orderContentList ->
                    canSwitchPayment.postValue(orderContentList?.firstOrNull()?.canSwitchPayment ?: false)
                    // For a null or empty list, switching is disabled, the switch is shown on, and
                    // the price is formatted from 0.
                    paymentSwitchOn.postValue(orderContentList?.firstOrNull()?.paymentSwitchOn ?: true)
                    totalPrice.postValue(getFormattedPrice(orderContentList?.firstOrNull()?.totalPayment ?: 0))
                    orderContent.postValue(Result.success(orderContentList))
                },
                {
                    orderContent.postValue(Result.error(it))
                }
            ).let {
                disposable.add(it)
            }
    }
}
