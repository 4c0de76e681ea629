/*
 * Holds the state behind a tariff selection screen. On creation it starts two RxJava requests on
 * the IO scheduler. The first fetches the price plan for the category id in the arguments and
 * posts loading, success or error to LiveData. The second fetches the tariff list, maps it to
 * cards and puts it into a StateFlow UI state. Saving an MNP price plan sends loading, message
 * screen or error events through a buffered channel, and the UI clears error and message fields
 * once it has shown them.
 */
package my.beeline.selfservice.ui.buynumber.priceplan.ready

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tariff2.PriorityBottomSheetData
import app.selfservice.flow.MnpDependencies
import app.selfservice.flow.NumberPurchaseUseCase
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.offers.OfferMapper
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.number.PricePlanData
import my.beeline.selfservice.ui.BaseViewModel
import app.shop.model.TariffCardModelUpdated
import timber.log.Timber

class VelveRiaV2ViewModel(
    private val arguments: Bundle?,
    private val numbersInteractor: NumberPurchaseUseCase,
    private val mnpInteractor: MnpDependencies,
    private val mapper: OfferMapper,
) : BaseViewModel() {

    /**
     * Raw offers kept for id lookups; null until the tariff request succeeds, so a lookup before
     * then finds nothing.
     */
    private var tariffList: List<OfferData>? = null

    private val _flow = MutableStateFlow(TariffListUiState())

    /**
     * Written with postValue because the callbacks run on an IO thread, not the main thread.
     */
    internal val pricePlanData = MutableLiveData<Result<PricePlanData>>()

    val flow: StateFlow<TariffListUiState>
        get() = _flow.asStateFlow()

    /**
     * A buffered channel lets events sent with no active collector wait. receiveAsFlow hands each
     * event to only one collector.
     */
    private val _newScreen = Channel<Result<MessageScreen>>(Channel.BUFFERED)
    val newScreen: Flow<Result<MessageScreen>> = _newScreen.receiveAsFlow()

    init {
        // Both requests are started here one after the other and then run at the same time, so
        // their results may arrive in either order.
        getPricePlanByCategoryId()
        getTariffList()
    }

    private fun getTariffList() {
        disposable.add(
            RxJavaBridge.toV3Single(numbersInteractor.getTariffList())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // update applies the copy atomically, so this change and the result callbacks
                    // cannot overwrite each other's fields.
                    _flow.update { it.copy(isLoading = true) }
                }
                .subscribe({ tariffList ->
                    this.tariffList = tariffList
                    // Cards keep the order of the offers, so the card at index 2 matches the offer
                    // at index 2.
                    val tariffCards = tariffList.map { mapper.mapOffer(it) }.toImmutableList()
                    _flow.update {
                        it.copy(
                            tariffCardList = tariffCards,
                            offers = tariffList,
                            isLoading = false
                        )
                    }
                }, { error ->
                    _flow.update {
                        // On failure the previously loaded cards and offers stay in the state.
                        // error can be null if the throwable has no message.
                        it.copy(
                            isLoading = false,
                            error = error.message
                        )
                    }
                })
        )
    }

    fun getPricePlanByCategoryId(isRefresh: Boolean = false) {
        // Without a category id no request runs and the LiveData never gets a value.
        val id = arguments?.getString(
            "productCategoryId"
        ) ?: return
        disposable.add(
            RxJavaBridge.toV3Single(numbersInteractor
                .getPricePlanByCategoryId(id, isRefresh))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // Loading is posted on subscription, before the request result, so observers
                    // see loading, then success or error.
                    pricePlanData.postValue(Result.loading())
                }
                .subscribe({ data ->
                    Timber.d("Kat4XLogJson: $data")
                    pricePlanData.postValue(Result.success(data))
                }, { error ->
                    Timber.e("Kat4XLogJson: $error")
                    pricePlanData.postValue(Result.error(error))
                })
        )
    }

    // Delivers a non-null result to the one-shot newScreen channel.
    fun setVelveRiaSaved(result: Result<MessageScreen>?) {
        // A coroutine is needed because send suspends. It is launched in viewModelScope, so
        // pending sends are cancelled when the view model is cleared.
        viewModelScope.launch {
            result?.let {
                _newScreen.send(it)
            }
        }
    }

    // Looks the offer up by id; the found offer is not used further.
    fun getTargetOffer(id: String) {
        tariffList?.firstOrNull { it.id == id }
    }

    fun pricePlanData(): LiveData<Result<PricePlanData>> = pricePlanData

    fun saveSelectedPricePlanMNP(id: String?) {
        if (id == null) return

        // No subscribeOn here, so the work runs on whatever scheduler savePricePlan uses.
        disposable.add(
            mnpInteractor.savePricePlan(id)
                .doOnSubscribe { setVelveRiaSaved(Result.loading()) }
                .subscribe(
                    { setVelveRiaSaved(Result.messageScreen(it)) },
                    { setVelveRiaSaved(Result.error(it)) }
                )
        )
    }

    /**
     * The StateFlow replays its latest state, so an error not cleared here is shown again to each
     * new collector.
     */
    fun setErrorEmpty() {
        _flow.update { it.copy(error = null) }
    }

    fun setMessageScreenEmpty() {
        _flow.update { it.copy(messageScreen = null) }
    }

    /**
     * One immutable snapshot of the screen. Each change replaces it with a copy.
     */
    data class TariffListUiState(
        val tariffCardList: ImmutableList<TariffCardModelUpdated>? = null,
        val offers: List<OfferData>? = null,
        val targetOffer: OfferData? = null,
        val messageScreen: MessageScreen? = null,
        val isLoading: Boolean = false,
        val error: String? = null,
        val priorityBottomSheetData : PriorityBottomSheetData?=null

    )

}
