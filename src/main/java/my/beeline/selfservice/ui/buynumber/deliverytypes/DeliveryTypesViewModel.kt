/*
 * Loads the delivery types and saves the chosen one, exposing each outcome as a Result through
 * observable holders. Loading starts in init. Both requests run on the io scheduler, so results
 * are posted rather than set, and each subscription is added to the inherited disposable.
 */
package my.beeline.selfservice.ui.buynumber.deliverytypes

import androidx.lifecycle.MutableLiveData
import app.selfservice.flow.NumberPurchaseUseCase
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.domain.DeliveryTypesErrorFallback
import my.beeline.selfservice.domain.DeliveryTypesEvictMapper
import my.beeline.selfservice.domain.DeliveryTypesTypeToken
import my.beeline.selfservice.entity.DeliveryType
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel
import com.zalderio.flycommons.SingleLiveEvent2 as SingleLiveEvent

internal class DeliveryTypesViewModel(
    private val numbersInteractor: NumberPurchaseUseCase
) : BaseViewModel() {

    private val deliveryTypes = MutableLiveData<Result<List<DeliveryType>>>()
    private val saveSelectedDeliveryTypeResult = SingleLiveEvent<Result<MessageScreen>>()

    fun deliveryTypes(): MutableLiveData<Result<List<DeliveryType>>> = deliveryTypes

    init {
        getDeliveryTypes()
    }

    fun getDeliveryTypes(refresh: Boolean = false) {
        val cacheProvider = numbersInteractor.cacheProvider
        disposable.add(
            RxJavaBridge.toV3Observable(Observable.just(refresh)
                .flatMap(DeliveryTypesEvictMapper(cacheProvider, "deliveryTypes", DeliveryTypesTypeToken().type)::invoke)
                .onErrorResumeNext(DeliveryTypesErrorFallback(
                    TimeUnit.DAYS, 1L, numbersInteractor.numbersRepository.getDeliveryTypes(), cacheProvider, "deliveryTypes"
                )::invoke))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { deliveryTypes.postValue(Result.loading()) }
                .subscribe(
                    { data: List<DeliveryType> -> deliveryTypes.postValue(Result.success(data)) },
                    { e -> deliveryTypes.postValue(Result.error(e)) }
                )
        )
    }

    /**
     * Each call starts a new request, and nothing blocks a second call while one is still running.
     */
    fun saveSelectedDeliveryType(deliveryType: String) {
        disposable.add(
            RxJavaBridge.toV3Single(numbersInteractor.numbersRepository.saveSelectedDeliveryType(deliveryType))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSubscribe { saveSelectedDeliveryTypeResult.postValue(Result.loading()) }
                .subscribe(
                    { answer: MessageScreen -> setSaveSelectedDeliveryTypeResult(Result.messageScreen(answer)) },
                    { e -> setSaveSelectedDeliveryTypeResult(Result.error(e)) }
                )
        )
    }

    fun setSaveSelectedDeliveryTypeResult(result: Result<MessageScreen>?) {
        // Null is ignored, so only non-null results are posted to observers.
        if (result != null) {
            saveSelectedDeliveryTypeResult.postValue(result)
        }
    }

    fun saveSelectedDeliveryTypeResult() = saveSelectedDeliveryTypeResult
}
