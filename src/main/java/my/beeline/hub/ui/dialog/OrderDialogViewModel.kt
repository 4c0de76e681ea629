/*
 * Turns an action link from an order dialog into one of several order flows and publishes each
 * outcome through LiveData, plus a StateFlow for super power connection. handleAction is the entry
 * point. It rewrites the link with the first matching converter and parses its query. It records
 * the super power code and the tariff flag, picks a progress style, then either posts a deferred
 * date dialog or starts a create, connect or create-and-execute request. connectSuperPower relies
 * on an earlier handleAction having stored a code. The rating dialog check is independent of the
 * order flow.
 */
package my.beeline.hub.ui.dialog

import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.core.common.UiEmpty
import my.beeline.hub.core.common.UiError
import my.beeline.hub.core.common.UiResult
import my.beeline.hub.core.common.UiSuccess
import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.coredata.models.ConnectedOrderWithBanner
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.order.OrderRepository
import my.beeline.hub.feature.rating.api.RatingDialogApi
import my.beeline.hub.feature.rating.api.models.RatingService
import my.beeline.hub.feature.rating.api.models.RatingService.Companion.getServiceId
import my.beeline.hub.feature.superpower.data.SuperPowerRepository
import my.beeline.hub.feature.superpower.ui.entity.SuperPowerContainer
import my.beeline.hub.network.BaseErrorHandler
import my.beeline.hub.sebdomain.order_factory.OrderInteractor
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.ui.dialog.action_converters.BaseConverter
import my.beeline.hub.ui.dialog.action_converters.LocalConverter
import my.beeline.hub.ui.dialog.action_converters.SebAcceptLinkConverter
import my.beeline.hub.ui.dialog.implementation.DateDeferredBody
import my.beeline.hub.utils.getQueryMap
import timber.log.Timber
import java.util.Date

class OrderDialogViewModel(
        internal val orderRepository: OrderRepository,
        internal val preferences: Preferences,
        private val orderInteractor: OrderInteractor,
        private val superPowerRepository: SuperPowerRepository,
        private val baseErrorHandler: BaseErrorHandler,
        private val ratingDialogApi: RatingDialogApi
) : BaseViewModel() {

    /**
     * Each posted map, even one equal to the last, makes switchMap start a fresh repository call
     * with the phone number and sub account read at that moment; the call runs only while
     * resourceCreateAndExecuteOrder is observed.
     */
    private val createAndExecuteParams = MutableLiveData<HashMap<String, String>>()

    val resourceCreateAndExecuteOrder: LiveData<Resource<ConnectOrderResponse>> = createAndExecuteParams.switchMap { params ->
        orderRepository.createAndExecuteOrder(
                preferences.phoneNumber,
                preferences.subAccount,
                params
        )
    }

    /**
     * Receives a loading value and then either a success or an error for each executeOrder link
     * handled.
     */
    private val connectOrderResource = MutableLiveData<Resource<ConnectOrderResponse>>()

    val resourceConnectOrder: LiveData<Resource<ConnectOrderResponse>> = connectOrderResource

    /**
     * Same loading-then-result sequence as connectOrderResource, for createOrder and
     * SEB_REFUSE_INVITE links.
     */
    private val createOrderResource = MutableLiveData<Resource<CreateOrderResponse>>()

    val resourceCreateOrder: LiveData<Resource<CreateOrderResponse>> = createOrderResource

    private val dateDeferredSource = MutableLiveData<DateDeferredBody>()
    val createDateDeferredDialog = dateDeferredSource

    /**
     * Set on every handleAction call before dispatch, including calls that end up returning false.
     */
    private val progressStyle = MutableLiveData<ProgressStyle>()
    val updateProgressStyle: LiveData<ProgressStyle>
        get() = progressStyle

    /**
     * setOf keeps insertion order, so SebAcceptLinkConverter is tried before LocalConverter.
     */
    private val converters: Set<BaseConverter> = setOf(SebAcceptLinkConverter(), LocalConverter())
    /**
     * Holds the converted link of the latest handleAction call, even when no branch matched it.
     */
    var executedAction = ""
    /**
     * Overwritten only when a later link carries superPowerSoc, so a code from an earlier link
     * stays in effect; while empty, connectSuperPower does nothing.
     */
    var _superPowerSoc = ""
        private set
    /**
     * True only for the exact, case-sensitive value "change"; when the parameter is absent the
     * previous value is kept.
     */
    var isTariffChangeAction = false
        private set

    private suspend fun fetchSuperPowerContentBySoc(
            soc: String
    ): SuperPowerContainer? {
        // An unrecognised code is still requested from the repository with an empty name.
        val superPowerName = when (soc) {
            "SP_BRIRETEC" -> "BEE_TV"
            "SP_HITTER" -> "HITTER"
            "SP_SIMPLY" -> "SIMPLY"
            else -> ""
        }

        val apiSuperPower = superPowerRepository.getSuperPowerContent(superPowerName)

        // Error and exception results both collapse to null, so the caller still reports success,
        // only without content.
        return when (apiSuperPower) {
            is ApiSuccess -> apiSuperPower.data
            else -> null
        }
    }

    private val superPowerState: MutableStateFlow<UiResult<OrderSuperPower>> = MutableStateFlow(UiEmpty())


    fun isSuperPowerConnected(): StateFlow<UiResult<OrderSuperPower>> = superPowerState.asStateFlow()

    /**
     * Stops quietly when the rating screen is disabled or the returned data is inactive; any
     * exception is printed and swallowed, so a rating failure never reaches the caller.
     */
    fun changeTariffCheckRatingDialog(fragmentManager: FragmentManager, isSuccess: Boolean) {
        viewModelScope.launch {
            try {
                ratingDialogApi.initialize()
                val service = RatingService.CHANGE_TARIFF
                val isRatingScreenEnabled = ratingDialogApi.isRatingScreenEnabled(service)
                if (!isRatingScreenEnabled) return@launch

                val apiResponse = ratingDialogApi.getRatingData(service.getServiceId())
                when (apiResponse) {
                    is ApiSuccess -> {
                        if (apiResponse.data.isActive) {
                            ratingDialogApi.showDialog(service, apiResponse.data, isSuccess, fragmentManager)
                        }
                    }
                    is ApiError -> {
                        Timber.d("changeTariffCheckRatingDialog: ${apiResponse.message}")
                    }
                    else -> Unit
                }
            } catch (error: Exception) {
                error.printStackTrace()
            }
        }
    }

    /**
     * On success the content lookup runs before the emission, so UiSuccess always carries the
     * connected order and may carry null content.
     */
    fun connectSuperPower() {
        if (_superPowerSoc.isNotEmpty()) {
            viewModelScope.launch {
                val result = orderInteractor.connectSuperPower(preferences.subAccount, preferences.subAccount, _superPowerSoc)
                when (result) {
                    is ApiSuccess -> {
                        val superPowerContent = fetchSuperPowerContentBySoc(_superPowerSoc)
                        superPowerState.emit(UiSuccess(OrderSuperPower(result.data, superPowerContent)))
                    }
                    is ApiError -> {
                        // A null message turns into the text "null" through toString.
                        superPowerState.emit(UiError(result.message.toString()))
                    }
                    is ApiException -> {
                        superPowerState.emit(UiError(result.e.message))
                    }
                }
            }
        }
    }

    /**
     * This mapping differs from fetchSuperPowerContentBySoc for SP_BRIRETEC: "BRIRETEC" here versus
     * "BEE_TV" there.
     */
    fun getSuperPowerNameForAnalyticsByName(soc: String): String {
        // Any code outside these three returns an empty string.
        return when (soc) {
            "SP_HITTER" -> "HITTER"
            "SP_SIMPLY" -> "SIMPLY"
            "SP_BRIRETEC" -> "BRIRETEC"
            else -> ""
        }
    }

    /**
     * Returns true when the date dialog was posted or a request was started, and false otherwise.
     * For example "…/executeOrder?type=data_transfer" selects TRAFFIC_TRANSFER because the type
     * comparison ignores case, then matches executeOrder and returns true.
     */
    @Suppress("ReturnCount")
    fun handleAction(
            readableAction: String
    ): Boolean {

        var action = readableAction
        // Only the first matching converter is applied
        for (converter in converters) {
            if (converter.isMatch(action)) {
                action = converter.convert(action)
                break
            }
        }
        executedAction = action

        val queryMap = action.getQueryMap()
        // "action" wins over "type" when a link has both.
        val type = queryMap["action"] ?: queryMap["type"] ?: ""

        queryMap["superPowerSoc"]?.let { _superPowerSoc = it }

        queryMap["tariffPreviewAction"]?.let { isTariffChangeAction = it == "change" }
        Timber.d("kat4XLog action in viewModel $_superPowerSoc")

        if (type.equals("DATA_TRANSFER", true))
            progressStyle.postValue(ProgressStyle.TRAFFIC_TRANSFER)
        else
            progressStyle.postValue(ProgressStyle.PROGRESS_BAR)
        // Branch order matters: a link with deferred=true shows the date dialog even if its path
        // is createOrder or executeOrder.
        when {
            queryMap["deferred"] == "true" -> {
                // A missing dashboard, price plan or date makes the method return false after the
                // progress style has already been posted.
                val nextDate = preferences.dashboard?.pricePlan?.nextSubscriptionDate?.value
                        ?: return false
                dateDeferredSource.postValue(
                        DateDeferredBody(
                                queryMap["name"] ?: "",
                                action,
                                Date(nextDate.toLong())
                        )
                )
                return true
            }
            // SEB_REFUSE_INVITE is matched only under the "action" key, not under "type".
            action.isOrderLink("createOrder") || queryMap["action"] == "SEB_REFUSE_INVITE" -> {
                Timber.d("Kat4LogAc: create $action")
                viewModelScope.launch {
                    try {
                        // postValue keeps only the latest pending value, so an observer may see
                        // success without ever seeing loading.
                        createOrderResource.postValue(Resource.loading())
                        createOrderResource.postValue(
                                Resource.success(orderInteractor.createOrder(action))
                        )
                    } catch (e: Exception) {
                        createOrderResource.postValue(
                                Resource.error(null, null, baseErrorHandler.handleError(e))
                        )
                    }
                }
                return true
            }
            action.isOrderLink("executeOrder") -> {
                Timber.d("Kat4LogAc: connect $action")
                viewModelScope.launch {
                    try {
                        connectOrderResource.postValue(Resource.loading())
                        connectOrderResource.postValue(
                                Resource.success(orderInteractor.connectOrder(action))
                        )
                    } catch (e: Exception) {
                        connectOrderResource.postValue(
                                Resource.error(null, null, baseErrorHandler.handleError(e))
                        )
                    }
                }
                return true
            }
            action.isOrderLink("createAndExecuteOrder") -> {
                Timber.d("Kat4LogAc: create and connect $queryMap")
                // No loading value is posted here; any progress reporting comes from the LiveData
                // the repository returns.
                createAndExecuteParams.postValue(queryMap)
                return true
            }
        }
        return false
    }

    // The callers write the order host in several forms (app.example, orders.example, links.example …, a
    // local/ link of the app's own): an order link is told by its last path segment.
    private fun String.isOrderLink(path: String) = Uri.parse(this).lastPathSegment.equals(path, true)

    /**
     * Discards whether the action was handled.
     */
    fun initDialog(action: String) {
        handleAction(action)
    }

    /**
     * superPower is null when the content lookup failed or the code was not recognised.
     */
    data class OrderSuperPower(val orderWithBanner: ConnectedOrderWithBanner, val superPower: SuperPowerContainer?)
}
