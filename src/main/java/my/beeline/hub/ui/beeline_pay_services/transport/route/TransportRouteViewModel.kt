/*
 * Collects a route number and two zone picks, enables the confirm button only once all three are
 * set, and then fetches a fare by one of two paths. On the default path a key map goes into
 * rateRequest, and switchMap turns it into a repository call exposed as resourceGetTransportRate.
 * The screen then feeds the response to handleResult, which posts either a confirm event or an
 * error. On the Tolem path a coroutine moves state from loading to success or error, and
 * handleResultTolem builds the confirm model. init should run before any click so that routeNumber
 * is set.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.route

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.beeline_pay.transport.RateTransportResponse
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemRateResponse
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemZone
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.data.repository.velviVia.tolem.TolemRepository
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import org.json.JSONObject

class TransportRouteViewModel(
    private val dorteDorRepository: DorteDorRepository,
    private val tolemRepository: TolemRepository,
) : BaseViewModel() {
    /**
     * Null until init runs or when the route text is not a number, which keeps the button
     * disabled.
     */
    private var routeNumber: Long? = null
    private val errorEvent = MutableLiveData<Event<ErrorType>>()
    val onErrorWithType: LiveData<Event<ErrorType>> get() = errorEvent

    private val goToConfirmEvent = MutableLiveData<Event<TransportFormModel>>()
    val goToConfirmPage: LiveData<Event<TransportFormModel>>
        get() = goToConfirmEvent

    /**
     * A default Channel has no buffer, so each send waits until a collector of btnEnabled takes
     * the value.
     */
    private val btnEnabledChannel = Channel<Boolean>()
    private val btnEnabledFlow: Flow<Boolean> = btnEnabledChannel.receiveAsFlow()
    val btnEnabled: Flow<Boolean>
        get() = btnEnabledFlow

    /**
     * The keys "num", "fromZone" and "toZone" written in onConfirmClick must match the keys read
     * in switchMap below.
     */
    private val rateRequest: MutableLiveData<HashMap<String, Long?>> = MutableLiveData()
    private val transportRate: LiveData<Resource<RateTransportResponse>> =
        rateRequest.switchMap {
            dorteDorRepository.getTransportRate(
                it["num"],
                it["fromZone"],
                it["toZone"],
            )
        }

    val resourceGetTransportRate: LiveData<Resource<RateTransportResponse>> get() = transportRate

    private val stateFlow = MutableStateFlow<TransportRouteViewState>(TransportRouteViewState.EmptyState)
    val state: StateFlow<TransportRouteViewState>
        get() = stateFlow.asStateFlow()

    /**
     * -1 means no zone has been picked; handleButtonState checks for it.
     */
    private var fromZone: Int = -1
    private var toZone: Int = -1

    fun init(routeNumber: String) {
        // For example "12" gives 12, while "12A" gives null.
        this.routeNumber = routeNumber.toLongOrNull()
    }

    fun onConfirmClick(
        isTolem: Boolean = false,
    ) {
        val hashMap: HashMap<String, Long?> = HashMap()

        hashMap["num"] = routeNumber
        // An unpicked zone goes into the map as -1L.
        hashMap["fromZone"] = fromZone.toLong()
        hashMap["toZone"] = toZone.toLong()

        if (isTolem) {
            val fromZone = TolemZone.fromInt(fromZone)
            val toZone = TolemZone.fromInt(toZone)

            val zones = Pair(fromZone, toZone)

            viewModelScope.launch {
                // Loading is emitted before the suspending call, and any exception from getRate
                // becomes OnErrorState with the GENERIC_ERROR name.
                stateFlow.value = TransportRouteViewState.LoadingState
                stateFlow.value = try {
                    TransportRouteViewState.OnSuccess(
                        tolemRepository.getRate(zones.first, zones.second),
                    )
                } catch (e: Exception) {
                    TransportRouteViewState.OnErrorState(
                        exception = e,
                        message = e.message,
                        type = ErrorType.GENERIC_ERROR.name,
                    )
                }
            }
        } else {
            // postValue lets this work from any thread; the map is built in both branches but only
            // sent here.
            rateRequest.postValue(hashMap)
        }
    }

    val onRecyclerViewItemClickListener =
        object : RecyclerItemClickCallback {
            override fun onItemClick(any: Any) {
                // Clicks carrying anything other than an Int leave the zone unchanged.
                if (any is Int) {
                    fromZone = any
                    handleButtonState()
                }
            }
        }

    val onRecyclerViewItemClickListenerTo =
        object : RecyclerItemClickCallback {
            override fun onItemClick(any: Any) {
                if (any is Int) {
                    toZone = any
                    handleButtonState()
                }
            }
        }

    fun handleButtonState() {
        viewModelScope.launch {
            // For example fromZone 2 and toZone -1 sends false.
            btnEnabledChannel.send(
                toZone != -1 && fromZone != -1 && routeNumber != null,
            )
        }
    }

    fun handleResult(
        data: RateTransportResponse?,
    ) {
        when {
            // Only status "1" leads to the confirm page, and it uses the route and zones held when
            // the result arrives.
            data?.status == "1" ->
                TransportFormModel.SMSAndOnayPayTransportModel().run {
                    this.amount = data.amount
                    this.city = data.city.toString()
                    this.company = data.company.toString()
                    this.num = routeNumber
                    this.fromZone = this@TransportRouteViewModel.fromZone.toLong()
                    this.toZone = this@TransportRouteViewModel.toZone.toLong()
                    goToConfirmEvent.postValue(Event(this))
                }

            // Status "3" posts an error only when zoneCount is non-null; otherwise nothing is
            // posted.
            data?.status == "3" ->
                data.zoneCount?.let {
                    errorEvent.postValue(Event(ErrorType.GENERIC_ERROR))
                }

            else -> errorEvent.postValue(Event(ErrorType.GENERIC_ERROR))
        }
    }

    /**
     * Null data posts nothing, and getString throws if cityCode or cityName is missing from
     * jsonData.
     */
    fun handleResultTolem(jsonData: JSONObject, data: TolemRateResponse?, qrCode: String?) {
        data?.run {
            TransportFormModel.TolemPayConfirmModel(
                amount = sum,
                cityCode = jsonData.getString("cityCode"),
                cityName = jsonData.getString("cityName"),
                qrCode = qrCode ?: "",
                fromZone = zoneFrom,
                toZone = zoneTo,
            ).run {
                goToConfirmEvent.postValue(Event(this))
            }
        }
    }
}
