/*
 * Builds a custom price plan from the features and services a user picks, then saves the generated
 * plan for either number porting or number purchase. Each call to setFeature or setServicesIds
 * rebuilds the request from featureMap and servicesIds and asks numbersInteractor for a new plan,
 * disposing the previous request first. The loading, success or error outcome is posted to
 * updatingCustomTariffResult. Both save methods read the product id from that LiveData, so they do
 * nothing until a plan has loaded successfully. Save outcomes go through the newScreen channel and
 * are logged as analytics events.
 */
package my.beeline.selfservice.ui.buynumber.priceplan.constructor

import app.analytics3.AnalyticsTracker
import app.selfservice.flow.MnpDependencies
import app.selfservice.flow.NumberPurchaseUseCase
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import logging.AppLogger
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.number.ConstructorParams
import my.beeline.selfservice.entity.number.DefaultPriceplanItem
import my.beeline.selfservice.entity.number.Feature2
import my.beeline.selfservice.ui.BaseViewModel

class PricePlanConstructorViewModel(
    private val arguments: Bundle?,
    private val numbersInteractor: NumberPurchaseUseCase,
    private val mnpInteractor: MnpDependencies,
    private val selfServicesAnalytics: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Keyed by feature type, so setting a type again replaces its earlier id and only one id per
     * type is sent.
     */
    private val featureMap = hashMapOf<String, String>()
    /**
     * A set, so selecting the same service twice sends it once, and removing an absent id changes
     * nothing.
     */
    private val servicesIds = hashSetOf<String>()

    /**
     * Holds only the latest generation request so updateCustomTariff can dispose it before
     * starting another.
     */
    private var updatingTariffDataDisposable: Disposable? = null

    val updatingCustomTariffResult: MutableLiveData<Result<DefaultPriceplanItem>> = MutableLiveData()

    /**
     * Results sent while nobody collects wait in the buffer, and each result reaches a single
     * collector.
     */
    private val _newScreen = Channel<Result<MessageScreen>>(Channel.BUFFERED)
    val newScreen: Flow<Result<MessageScreen>> = _newScreen.receiveAsFlow()

    /**
     * This flow has no replay and no extra buffer, so a height emitted with no subscriber is
     * dropped.
     */
    private val _updateNewHeight = MutableSharedFlow<Int>()
    val updateNewHeight: SharedFlow<Int> = _updateNewHeight.asSharedFlow()

    var isMNP = false

    init {
        arguments?.let {
            // A missing key reads as false.
            isMNP = it.getBoolean("MNP")
        }
    }

    fun saveSelectedPricePlanMNP() {
        // Returns early while the last result is loading or an error, since those carry no product
        // id.
        val pricePlanId = updatingCustomTariffResult.value?.data?.productId ?: return

        val event = AnalyticsTracker.AnalyticsEvent(
            eventName = "ppSelected",
            process = "portation",
            pp = pricePlanId
        )

        // There is no subscribeOn here, so the call runs on the calling thread. setVelveRiaSaved
        // still delivers through the coroutine channel.
        val disposable =
            mnpInteractor.savePricePlan(pricePlanId)
                .doOnSubscribe { setVelveRiaSaved(Result.loading()) }
                .subscribe({
                    setVelveRiaSaved(Result.messageScreen(it))
                    event.title = it.title
                    selfServicesAnalytics.logEvent(event)
                }, {
                    setVelveRiaSaved(Result.error(it))
                    event.error = it as Exception
                    selfServicesAnalytics.logEvent(event)
                })

        this.disposable.add(disposable)
    }

    fun saveSelectedPricePlanNumberPurchase() {
        val pricePlanId = updatingCustomTariffResult.value?.data?.productId ?: return

        val event = AnalyticsTracker.AnalyticsEvent(
            eventName = "ppSelected",
            process = "buy number",
            pp = pricePlanId
        )

        AppLogger.d("KatLog: pricePlanId $pricePlanId")
        val disposable =
            numbersInteractor.saveVelveRia(pricePlanId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { setVelveRiaSaved(Result.loading()) }
                .subscribe({
                    setVelveRiaSaved(Result.messageScreen(it))
                    event.title = it.title
                    selfServicesAnalytics.logEvent(event)
                }, {
                    setVelveRiaSaved(Result.error(it))
                    event.error = it as Exception
                    selfServicesAnalytics.logEvent(event)
                })

        this.disposable.add(disposable)
    }

    fun setFeature(featureType: String, id: String) {
        // Changing a feature immediately requests a newly generated plan with the full current
        // selection.
        featureMap[featureType] = id
        updateCustomTariff()
    }

    fun setVelveRiaSaved(result: Result<MessageScreen>?) {
        // The launch lets the suspending send be called from Rx callbacks on any thread. A null
        // result sends nothing.
        viewModelScope.launch {
            result?.let {
                _newScreen.send(it)
            }
        }
    }

    fun setServicesIds(selected: Boolean, serviceId: String) {
        if (selected) servicesIds.add(serviceId)
        else servicesIds.remove(serviceId)
        // Each toggle triggers a fresh request.
        updateCustomTariff()
    }

    fun updateCustomTariff() {
        // Cancel the previous tariff request before starting a new one
        updatingTariffDataDisposable?.dispose()
        // Without arguments or a productCategoryId, no request starts and no loading state is
        // posted, even though the old request was already disposed.
        arguments?.let {
            it.getString("productCategoryId")?.let { id ->
                val features = arrayListOf<Feature2>()
                featureMap.forEach {
                    // The map value becomes the first argument and the key the second, so an entry
                    // "internet" to "42" becomes Feature2("42", "internet").
                    features.add(Feature2(it.value, it.key))
                }
                val constructorParams = ConstructorParams(
                    id,
                    features,
                    servicesIds.toList()
                )

                val updateCustomTariffChain =
                    numbersInteractor.generatePricePlan(constructorParams)
                        .subscribeOn(Schedulers.io())

                // postValue is needed because the success and error callbacks run on an io thread.
                // Several rapid posts may reach observers as only the last one.
                updateCustomTariffChain.doOnSubscribe { updatingCustomTariffResult.postValue(Result.loading()) }
                    .subscribe(
                        {
                            updatingCustomTariffResult.postValue(Result.success(it))
                        },
                        {
                            updatingCustomTariffResult.postValue(Result.error(it))
                        }
                    ).also {
                        // The handle is kept so the next call can cancel this request, and it is
                        // added to disposable so clearing the view model also disposes it.
                        updatingTariffDataDisposable = it
                        disposable.add(it)
                    }
            }
        }
    }

    /**
     * Emits from viewModelScope so callers need not be in a coroutine.
     */
    fun updateNewHeight(height: Int) {
        viewModelScope.launch {
            _updateNewHeight.emit(height)
        }
    }

    /**
     * Returns the same LiveData instance as the property.
     */
    fun updatingCustomTariffResult(): MutableLiveData<Result<DefaultPriceplanItem>> = updatingCustomTariffResult
}
