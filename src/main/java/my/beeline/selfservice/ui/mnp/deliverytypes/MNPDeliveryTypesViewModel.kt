/*
 * Loads the delivery types for number porting and saves the user's choice, exposing each outcome
 * as a Result through LiveData. Both operations bridge RxJava 2 repository sources to RxJava 3 and
 * run them on the io scheduler. Each one posts a loading result first, then either data (or a
 * message screen) or an error. Delivery types load once at construction and again on each later
 * getDeliveryTypes call, and every subscription is added to the shared disposable.
 */
package my.beeline.selfservice.ui.mnp.deliverytypes

import androidx.lifecycle.MutableLiveData
import app.selfservice.flow.MnpDependencies
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.DeliveryType
import my.beeline.selfservice.domain.DeliveryTypesErrorFallback
import my.beeline.selfservice.domain.DeliveryTypesEvictMapper
import my.beeline.selfservice.domain.DeliveryTypesTypeToken
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel
import com.zalderio.flycommons.SingleLiveEvent2 as SingleLiveEvent

class MNPDeliveryTypesViewModel(private val mnpInteractor: MnpDependencies) : BaseViewModel() {

    private val deliveryTypes = MutableLiveData<Result<List<DeliveryType>>>()
    /**
     * The save outcome uses the single-event type, while the delivery-type list stays in plain
     * MutableLiveData.
     */
    private val saveSelectedDeliveryTypeResult = SingleLiveEvent<Result<MessageScreen>>()

    init {
        // Loading starts as soon as the view model is created, with the refresh flag left false.
        getDeliveryTypes()
    }

    fun deliveryTypes() = deliveryTypes

    fun getDeliveryTypes(isRefresh: Boolean = false) {
        // Cached under "mnpDeliveryTypes" for one day unless a refresh is forced.
        val cacheProvider = mnpInteractor.cacheProvider
        // The refresh flag goes through the evict mapper. On any error the chain resumes with the
        // fallback, which is given the repository source. That source is built here on every call,
        // not only when an error occurs.
        val subscription = RxJavaBridge.toV3Observable(Observable.just(isRefresh)
                .flatMap(DeliveryTypesEvictMapper(cacheProvider, "mnpDeliveryTypes", DeliveryTypesTypeToken().type)::invoke)
                .onErrorResumeNext(DeliveryTypesErrorFallback(
                    TimeUnit.DAYS, 1L, mnpInteractor.mnpRepository.getDeliveryTypes(), cacheProvider, "mnpDeliveryTypes"
                )::invoke))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { deliveryTypes.postValue(Result.loading()) }
                .subscribe({ deliveryTypes.postValue(Result.success(it)) }, { deliveryTypes.postValue(Result.error(it))
                })
        disposable.add(subscription)
    }

    fun saveSelectedDeliveryType(deliveryType: String) {
        disposable.add(
            RxJavaBridge.toV3Single(mnpInteractor.mnpRepository.saveSelectedDeliveryType(deliveryType))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { saveSelectedDeliveryTypeResult.postValue(Result.loading()) }
                .subscribe(
                    { setSaveSelectedDeliveryTypeResult(Result.messageScreen(it)) },
                    { setSaveSelectedDeliveryTypeResult(Result.error(it)) }
                )
        )
    }

    fun saveSelectedDeliveryTypeResult() = saveSelectedDeliveryTypeResult

    fun setSaveSelectedDeliveryTypeResult(result: Result<MessageScreen>?) {
        // A null result is dropped, so nothing is posted.
        result?.let { saveSelectedDeliveryTypeResult.postValue(it) }
    }
}
