/*
 * Holds the state for an order dialog driven by action URLs. handleAction rewrites an incoming
 * action through the first matching URL mapper, parses its query parameters and records
 * superPowerSoc and the tariff-change flag. It then posts a progress type and routes to one of
 * three branches: a deferred body, a create or connect request launched in viewModelScope, or raw
 * parameters for create-and-execute. Results reach the UI through LiveData pairs, while the
 * extension coroutines in this package use the shared flow, superPowerSoc and the injected use
 * cases.
 */
package synomex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import my.beeline.hub.sebdomain.order_factory.OrderInteractor
import app.fullscreen.dialog.DateDeferredBody
import my.beeline.hub.ui.common.base.BaseViewModel
import logging.AppLogger
import app.money.ConnectIdle
import app.money.ConnectResult
import app.money.Success
import app.network4.ApiErrorMapper
import app.phone.parseQueryParams
import app.superpower.SuperPowerMapper
import app.ui.model.SuperPowerContainer
import app.url.bee.BeeLocalUrlMapper
import app.url.bee.InviteUrlMapper
import app.url.bee.UrlMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import localization.Translator
import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.coredata.models.ConnectedOrderWithBanner
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.order.OrderRepository
import rating.RatingDataHandler
import java.util.Date

class OrderDialogViewModel(
    internal val orderRepository: OrderRepository,
    preferences: Preferences,
    val orderUseCase: OrderInteractor,
    private val superPowerUseCase: SuperPowerMapper,
    private val errorMapper: ApiErrorMapper,
    val ratingUseCase: RatingDataHandler,
    val stringProvider: Translator
) : BaseViewModel() {

    /**
     * Set only when the action carries tariffPreviewAction: "change" makes it true, any other
     * value false, and an absent key keeps the previous value.
     */
    var isTariffChange: Boolean = false
    private val actionParamsSource = MutableLiveData<HashMap<String, String>>()
    /**
     * Identity map exposes the posted parameters read-only; only the create-and-execute branch
     * feeds it.
     */
    val actionParams: LiveData<HashMap<String, String>> = actionParamsSource.map { params -> params }

    /**
     * Each order request posts loading, then success or a mapped error, into its state holder; the
     * paired LiveData field is the read view.
     */
    val connectOrderState = MutableLiveData<Resource<ConnectOrderResponse>>()
    val connectOrderResult: LiveData<Resource<ConnectOrderResponse>> = connectOrderState

    val createOrderState = MutableLiveData<Resource<CreateOrderResponse>>()
    val createOrderResult: LiveData<Resource<CreateOrderResponse>> = createOrderState

    val deferredOrderState = MutableLiveData<DateDeferredBody>()
    val deferredOrderResult: LiveData<DateDeferredBody> = deferredOrderState

    val progressType = MutableLiveData<DialogProgressType>()
    val preferences: Preferences = preferences

    /**
     * setOf keeps insertion order, so InviteUrlMapper is tried before BeeLocalUrlMapper.
     */
    val actionHandlers: Set<UrlMapper> = setOf(InviteUrlMapper(), BeeLocalUrlMapper())
    /**
     * Action after any mapper rewrite, kept from the most recent handleAction call.
     */
    var lastAction: String = ""


    companion object {

        /**
         * Translates the SP_ code to the type the mapper loads; a non-Success result becomes null
         * rather than an error, so callers must handle a missing super power.
         */
        suspend fun OrderDialogViewModel.fetchSuperPower(type: String): SuperPowerContainer? {
            val socType = when (type) {
                "SP_HITTER" -> "HITTER"
                "SP_SIMPLY" -> "SIMPLY"
                "SP_BRIRETEC" -> "BEE_TV"
                else -> ""
            }
            return superPowerUseCase.loadSuperPower(socType).let { res ->
                if (res is Success) res.value as SuperPowerContainer
                else null
            }
        }
    }

    /**
     * Success payload emitted by connectSuperPowerCoroutine.
     */
    data class OrderSuperPower(val orderWithBanner: ConnectedOrderWithBanner, val superPower: SuperPowerContainer?)


    /**
     * Returns true when a branch takes the action. Example: an executeOrder link whose query gives
     * type=DATA_TRANSFER posts TRAFFIC_TRANSFER, launches connectOrder and returns true before
     * that coroutine finishes.
     */
    fun handleAction(readableAction: String): Boolean {
        var action: String = readableAction
        // only the first mapper that supports the url rewrites the action
        for (mapper in actionHandlers) {
            // Matching is a case-insensitive substring test against each supported URL.
            if (mapper.supportedUrls.any { action.contains(it, ignoreCase = true) }) {
                action = mapper.rewrite(action)
                break
            }
        }
        lastAction = action

        val data = action.parseQueryParams()
        /**
         * Keys present in the query overwrite earlier state; absent keys leave it unchanged, so
         * values persist across calls.
         */
        data["superPowerSoc"]?.let {
            superPowerSoc = it
        }
        data["tariffPreviewAction"]?.let {
            isTariffChange = it == "change"
        }


        AppLogger.log("kat4XLog action in viewModel $superPowerSoc")
        /**
         * The action key is checked before type, so when both are present the action value decides
         * the progress type.
         */
        val type = data["action"] ?: data["type"] ?: ""
        if (type.equals("DATA_TRANSFER", ignoreCase = true)) {
            progressType.postValue(DialogProgressType.TRAFFIC_TRANSFER)
        } else {
            progressType.postValue(DialogProgressType.PROGRESS_BAR)
        }



        /**
         * The deferred flag wins over the URL checks. With a stored next subscription date, it
         * posts a body instead of calling the server. Without one, no other branch runs and the
         * call returns false.
         */
        if (data["deferred"] == "true") {

            val deferredDateLong = preferences.dashboard?.pricePlan?.nextSubscriptionDate?.value
            if (deferredDateLong != null) {
                // Date reads the stored value as epoch milliseconds.
                val date = Date(deferredDateLong.toLong())
                val name = data["name"] ?: ""
                deferredOrderState.postValue(
                    DateDeferredBody(
                        date = date,
                        name = name,
                        action = action
                    )
                )
                return true
            }

        } else if (action.contains(
                "https://applink.example/createOrder",
                ignoreCase = true
            ) || data["action"] == "SEB_REFUSE_INVITE"
        ) {
            //create order
            AppLogger.log("Kat4LogAc: create $action")
            // The coroutine is cancelled with the view model; any exception is mapped by
            // errorMapper and posted as an error Resource.
            viewModelScope.launch {
                try {
                    createOrderState.postValue(Resource.loading())
                    val order = orderUseCase.createOrder(action)
                    createOrderState.postValue(Resource.success(order))
                } catch (ex: Exception) {
                    createOrderState.postValue(
                        Resource.error(
                            null,
                            null,
                            errorMapper.toException(
                                ex
                            )
                        )
                    )
                }
            }
            return true
        } else if (action.contains("https://applink.example/executeOrder", ignoreCase = true)) {
            //connect order
            AppLogger.log("Kat4LogAc: connect $action")
            viewModelScope.launch {
                try {
                    connectOrderState.postValue(Resource.loading())
                    val order = orderUseCase.connectOrder(action)
                    connectOrderState.postValue(Resource.success(order))
                } catch (ex: Exception) {
                    connectOrderState.postValue(Resource.error(null, null, errorMapper.toException(ex)))
                }
            }
            return true

        } else if (action.contains("https://applink.example/createAndExecuteOrder", ignoreCase = true)) {
            //create and connect order
            AppLogger.log("Kat4LogAc: create and connect $data")
            // No request is made here; whoever observes actionParams receives the parsed map.
            actionParamsSource.postValue(data)
            return true
        }
        return false
    }


    /**
     * Starts at ConnectIdle; as a StateFlow it skips an emission equal to the current value, and
     * new collectors get the latest one.
     */
    val flow = MutableStateFlow<ConnectResult<*>>(ConnectIdle())
    /**
     * Set by handleAction from the superPowerSoc query key and read by connectSuperPowerCoroutine.
     */
    var superPowerSoc: String = ""
}
