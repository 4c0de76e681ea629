/*
 * Drives an order-status screen in the SIM-replacement flow. On creation it reads the order id
 * from the arguments and loads that order's screen content into a StateFlow. After setImsi,
 * changeSimCard checks the IMSI and requests the SIM replacement, reporting progress, result and
 * error events through changeSimLiveData. getOrderInfo fetches the order's status and posts it to
 * orderInfoLiveData, but sends its errors to changeSimLiveData. Every Rx subscription is added to
 * the inherited disposable.
 */
package my.beeline.selfservice.ui.order

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.selfservice.domain.ASimManagerInteractor
import my.beeline.selfservice.domain.ChangeSimInteractor
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.data.repository.parseErrorToMessageScreen
import my.beeline.selfservice.entity.OrderInfo
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel

class OrderStatusViewModel(
    arguments: Bundle?,
    private val changeSimInteractor: ChangeSimInteractor,
    private val selfServicePreferences: SelfServicePreferences,
    private val aSimManagerInteractor: ASimManagerInteractor,
) : BaseViewModel() {

    /**
     * Set from the arguments or by setOrderId; whether it is empty decides which endpoint
     * getOrderInfo calls.
     */
    internal var orderId: String? = null
    /**
     * Must be set through setImsi and be at least 9 characters long before changeSimCard will
     * start the replacement.
     */
    internal var imsi: String? = null

    internal val changeSimLiveData = MutableLiveData<OrderStatusEvent>()
    internal val orderInfoLiveData = MutableLiveData<OrderInfoEvent>()

    /**
     * Starts empty, becomes loading on each fetch, then success or error.
     */
    private val _orderContent: MutableStateFlow<Result<ScreensDto>> = MutableStateFlow(Result.empty())

    init {
        arguments?.apply {
            orderId = getString("orderId")
        }
        // Runs after orderId is read, so the first load uses the argument's id; a later setOrderId
        // does not reload on its own.
        getOrderContentById()
    }

    private fun doOperation() {
        event(OrderStatusEvent.Progress(inProgress = true))
        // The non-null assertion relies on changeSimCard having already rejected a null or empty
        // IMSI.
        val params = hashMapOf("simNumber" to imsi!!)
        disposable.add(RxJavaBridge.toV3Disposable(
            changeSimInteractor.changeSimRepository.replaceSim(
                changeSimInteractor.getPhoneNumber(),
                params
            ).doOnSuccess { event: MessageScreen ->
                if (event.success == true) {
                    // Runs only when success is exactly true, before the subscriber's callback; a
                    // false or null success leaves the tokens, phone number and stored order id in
                    // place.
                    changeSimInteractor.selfServicePreferences.clearSelfServiceTokens()
                    changeSimInteractor.selfServicePreferences.setPhoneNumber("")
                    selfServicePreferences.clearOrderId()
                }
            }.subscribe(
                {
                    // Progress is turned off before the outcome is posted; each event replaces the
                    // previous LiveData value.
                    event(OrderStatusEvent.Progress(inProgress = false))
                    event(OrderStatusEvent.Result(it))
                }, {
                    event(OrderStatusEvent.Progress(inProgress = false))
                    event(OrderStatusEvent.Error(it.localizedMessage))
                }
            )
        ))
    }

    /**
     * Проверяет IMSI и запускает замену SIM-карты
     */
    fun changeSimCard() {
        if (imsi.isNullOrEmpty()) {
            event(OrderStatusEvent.Error("ERROR_IMSI_EMPTY"))
            return
        }
        // An 8-character IMSI such as "12345678" gives ERROR_IMSI_LENGTH; a null or empty one was
        // already caught above.
        if ((imsi?.length ?: 0) < 9) {
            event(OrderStatusEvent.Error("ERROR_IMSI_LENGTH"))
            return
        }
        doOperation()
    }

    fun event(event: OrderStatusEvent?) {
        // Null events are dropped, so the last posted value stays.
        if (event != null) changeSimLiveData.value = event
    }

    fun getChangeSimLiveData(): MutableLiveData<OrderStatusEvent> = changeSimLiveData

    fun getImsi(): String? = imsi

    fun getOrderContent(): StateFlow<Result<ScreensDto>> {
        return _orderContent.asStateFlow()
    }

    fun getOrderContentById() {
        viewModelScope.launch {
            // Loading is emitted before the id check, so without an orderId the flow stays at
            // loading.
            _orderContent.emit(Result.loading())
            val orderId = getOrderId()
            if (orderId === null) return@launch
            when (val content = aSimManagerInteractor.getOrderContentById(orderId)) {
                is ApiSuccess -> {
                    val orderContent = content.data
                    _orderContent.emit(Result.success(orderContent))
                }
                is ApiError -> {
                    // A failed API response becomes a Throwable whose message joins the code and
                    // the message, for example "404, Not found".
                    _orderContent.emit(
                        Result.error(
                            Throwable(
                                "${content.code}, ${content.message}"
                            )
                        )
                    )
                }
                is ApiException -> _orderContent.emit(Result.error(content.e))
            }
        }
    }

    fun getOrderId(): String? {
        return orderId
    }

    fun getOrderInfo() {
        event(OrderStatusEvent.Progress(inProgress = true))
        val orderId = this.orderId
        // A non-empty orderId selects the authorized lookup; a null or empty one falls back to the
        // unauthorized lookup by phone number alone.
        val changeSimOrderInfo = if (!orderId.isNullOrEmpty()) {
            changeSimInteractor.changeSimRepository.getChangeSimOrderInfo(changeSimInteractor.getPhoneNumber(), orderId)
        } else {
            changeSimInteractor.changeSimRepository.getChangeSimOrderInfoUnauthorized(changeSimInteractor.getPhoneNumber())
        }
        disposable.add(RxJavaBridge.toV3Disposable(
            changeSimOrderInfo.subscribe({ orderInfo: OrderInfo ->
                event(OrderStatusEvent.Progress(inProgress = false))
                // Both status and statusTxt must be present; if either is missing, NoInfo is
                // posted instead.
                if (orderInfo.status != null && orderInfo.statusTxt != null) {
                    orderInfoEvent(OrderInfoEvent.Info(orderInfo))
                } else {
                    orderInfoEvent(OrderInfoEvent.NoInfo)
                }
            }, { throwable: Throwable ->
                event(OrderStatusEvent.Progress(inProgress = false))
                // Errors are converted to a MessageScreen and posted as a Result on
                // changeSimLiveData, not on orderInfoLiveData.
                event(OrderStatusEvent.Result(parseErrorToMessageScreen(throwable as Exception)))
            })
        ))
    }

    fun getOrderInfoLiveData(): MutableLiveData<OrderInfoEvent> = orderInfoLiveData

    private fun orderInfoEvent(event: OrderInfoEvent?) {
        if (event != null) orderInfoLiveData.value = event
    }

    fun setImsi(imsi: String?) {
        this.imsi = imsi
    }

    fun setOrderId(orderId: String?) {
        this.orderId = orderId
    }
}
