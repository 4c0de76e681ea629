/*
 * Holds the mobile dashboard screen state in one MutableStateFlow and fills it from two
 * independent loads started by onStart: the dashboard use case and the special offers use case.
 * Each load merges only its own fields into the current state through update, so the order in
 * which they finish does not matter. One-off UI events reach the screen through a SharedFlow.
 * saveSuperPower orders a super power, writes the returned banner into state and then emits an
 * event, while OfferItem values are mapped to V1 or V2 offer models with formatted price text.
 */
package my.beeline.hub.ui.dashboard.presentation.mobile

import android.content.Context

import java.io.IOException

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import my.beeline.hub.R
import my.beeline.hub.analytics.CombinedDashboardAnalytics
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.coredata.models.ConnectedOrderWithBanner
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.domain.GetDashboardUseCase
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.SuperPowerContentScreen
import my.beeline.hub.sebdomain.order_factory.OrderInteractor
import my.beeline.hub.ui.dashboard.domain.DashboardEvent
import my.beeline.hub.ui.dashboard.domain.DashboardStatefulComponent
import my.beeline.hub.ui.dashboard.domain.MobileDashboardServiceType
import my.beeline.hub.ui.dashboard.domain.MobileDashboardState
import my.beeline.hub.ui.dashboard.domain.ServiceList
import my.beeline.hub.ui.dashboard.domain.ServiceModel
import my.beeline.hub.ui.dashboard.domain.SpecialOffer
import my.beeline.hub.ui.dashboard.domain.SpecialOfferList
import my.beeline.hub.ui.main.offers.special_offer.models.getDoubleDiscountText
import my.beeline.hub.ui.main.offers.special_offer.models.priceDecimalFormat
import my.beeline.hub.ui.main.dashboard.viewmodels.GetSpecialOffersUseCase
import my.beeline.hub.ui.main.offers.special_offer.models.OfferItem

import timber.log.Timber

class MobileDashboardViewModel(
    private val context: Context,
    private val router: Router,
    private val getDashboardUseCase: GetDashboardUseCase,
    private val getSpecialOffers: GetSpecialOffersUseCase,
    private val orderInteractor: OrderInteractor,
    private val preferences: Preferences,
    private val weldeTecPreferences: WeldeTecPreferences,
    private val localizationManager: LocalizationManager,
    private val combinedDashboardAnalytics: CombinedDashboardAnalytics,
) : InstanceKeeperViewModel() {
    /**
     * The initial state already has non-null content with the header subtitle and two fixed
     * service tiles, so the later it.content?.copy merges have something to merge into; with null
     * content those merges would be skipped.
     */
    private val mutableState = MutableStateFlow(
        value = DashboardStatefulComponent.State(
            content = MobileDashboardState(
                headerSubtitle = localizationManager.getString("dashboard.account.type.mobile"),
                serviceList = ServiceList(
                    listOf(
                        ServiceModel(
                            key = MobileDashboardServiceType.SERVICES,
                            name = localizationManager.getString("dashboard.service.service"),
                            icon = R.drawable.ic_services,
                            image = null,
                        ),
                        ServiceModel(
                            key = MobileDashboardServiceType.ROAMING,
                            name = localizationManager.getString("dashboard.service.roaming"),
                            icon = R.drawable.ic_roaming,
                            image = null,
                        ),
                    )
                )
            )
        )
    )

    val state = mutableState.asStateFlow()
    /**
     * With no replay and no extra buffer, an event emitted while no collector is active is
     * dropped, and when collectors are present emit suspends until each has taken it.
     */
    private val mutableActionEvents = MutableSharedFlow<DashboardEvent>()

    /**
     * Each read wraps the same flow in a read-only view.
     */
    val actionEvents: SharedFlow<DashboardEvent>
        get() = mutableActionEvents.asSharedFlow()

    /**
     * The emit runs in its own coroutine, so callers do not need to suspend.
     */
    fun onActionEvent(event: DashboardEvent) {
        viewModelScope.launch {
            mutableActionEvents.emit(event)
        }
    }

    /**
     * isLoading is cleared and isRefreshing is set so the UI can show a refresh indicator instead
     * of a full loading state, and loadDashboard resets both.
     */
    fun onRefresh(subAccount: String) {
        mutableState.update {
            it.copy(
                isLoading = false,
                isRefreshing = true
            )
        }

        onStart(subAccount)
    }

    /**
     * onRefresh also calls this, so the analytics event fires on every refresh as well. The two
     * loads run in separate coroutines, so a slow offers request does not hold back the dashboard,
     * and the reverse.
     */
    fun onStart(subAccount: String) {
        // The stored WeldeTec account for the united dashboard is overwritten with an empty string
        // on each start, before the loads begin.
        weldeTecPreferences.weldeTecAccountForUnitedDashboard = ""

        viewModelScope.launch {
            loadDashboard(subAccount)
        }
        viewModelScope.launch {
            loadSpecialOffers()
        }

        combinedDashboardAnalytics.mobileDashboardOpened()
    }

    private suspend fun loadDashboard(subAccount: String) {
        val dashboard = getDashboardUseCase.execute(subAccount)
        // Both loading flags end here, so a refresh stays shown until the dashboard itself
        // returns, regardless of offers. A failed load keeps the last content and sets isError.
        mutableState.update {
            // On success, the user name, super power and priority service are replaced inside
            // content, and balance, tariff, notifications and additional tariff blocks are
            // replaced at the top level.
            if (dashboard is GetDashboardUseCase.Result.Success) it.copy(
                content = it.content?.copy(
                    userName = dashboard.userName,
                    superPower = dashboard.superPower,
                    priorityService = dashboard.priorityService,
                ),
                balance = dashboard.balance,
                tariffModel = dashboard.tariffModel,
                notificationList = dashboard.notificationList,
                tariffAdditionalBlockModelList = dashboard.tariffAdditionalBlockModel,
                isError = false,
                isLoading = false,
                isRefreshing = false,
            ) else it.copy(
                isError = true,
                isLoading = false,
                isRefreshing = false,
            )
        }
    }

    private suspend fun loadSpecialOffers() {
        // A null use-case result yields null, which clears specialOffers below. Otherwise a
        // missing title becomes an empty string and every item goes through mapToSpecialOffer.
        val offers = getSpecialOffers.execute()?.let { offers ->
            SpecialOfferList(offers.title.orEmpty(), offers.items.map { it.mapToSpecialOffer(context) })
        }
        mutableState.update {
            it.copy(content = it.content?.copy(specialOffers = offers))
        }
    }

    fun openSuperPowerContent() {
        // The chain yields null if any link is null, and navigation happens only for a non-empty
        // name.
        val name = mutableState.value.content?.superPower?.status?.superPower?.name
        if (!name.isNullOrEmpty()) {
            val screen = SuperPowerContentScreen(superPowerName = name)
            router.navigateTo(screen)
        }
    }

    /**
     * isRefreshing is raised before the request and lowered again on success, on ApiError and on
     * IOException.
     */
    fun saveSuperPower(soc: String) {
        viewModelScope.launch {
        try {
            mutableState.update {
                it.copy(isRefreshing = true)
            }

            val result = orderInteractor.connectSuperPower(
                preferences.subAccount,
                preferences.subAccount,
                soc
            )

            if (result is ApiSuccess) {
                // The banner replaces superPowerConnection and the notification flag is turned
                // off. If content or superPower is null, that part stays null, but isRefreshing
                // still falls.
                val banner = result.data
                mutableState.update {
                    it.copy(
                        content = it.content?.copy(
                            superPower = it.content.superPower?.copy(
                                superPowerConnection = banner,
                                showNotification = false
                            )
                        ),
                        isRefreshing = false,
                    )
                }
                // The event is emitted after the state update, so a collector reacting to it
                // already finds the new banner in state.
                onActionEvent(Event.OnSuperPowerConnected(banner))
            }

            if (result is ApiError) {
                mutableState.update {
                    it.copy(isRefreshing = false)
                }
            }

        } catch (e: IOException) {
            Timber.e("SuperPowerNotConnected: ${e.message}")
            mutableState.update {
                it.copy(isRefreshing = false)
            }
        }
    }
    }

    /**
     * These screen-specific events travel through the same actionEvents flow as any other
     * DashboardEvent.
     */
    sealed interface Event : DashboardEvent {

        data class OnSuperPowerConnected(val banner: ConnectedOrderWithBanner?) : Event
    }
}

/**
 * V1 offers keep only the deeplink, image and delivery URL. For V2, a discount is rendered as "-"
 * followed by getDoubleDiscountText of its double value and then "%". The price and discounted
 * price are formatted with priceDecimalFormat and inserted into spec_offer_price along with the
 * currency, which falls back to empty text.
 */
private fun OfferItem.mapToSpecialOffer(context: Context): SpecialOffer {
    return if (!isV2Version()) {
        SpecialOffer.SpecialOfferV1(deeplink, imageUrl, deliveryUrl)
    } else {
        val discountText = description?.discount?.let {
            "-" + it.toDouble().getDoubleDiscountText() + "%"
        }
        val discountPrice = description?.discountPrice
        val currency = description?.currency ?: ""
        val discountPriceText = discountPrice?.let {
            context.getString(R.string.spec_offer_price, priceDecimalFormat.format(it.toDouble()), currency)
        }
        val priceText = description?.price?.let {
            context.getString(R.string.spec_offer_price, priceDecimalFormat.format(it.toDouble()), currency)
        }
        val emoji = description?.emoji
        // The emoji follows the discounted price when both are present
        val discountPriceWithEmoji = if (discountPriceText != null) {
            if (emoji != null) "$discountPriceText $emoji" else discountPriceText
        } else {
            null
        }
        SpecialOffer.SpecialOfferV2(
            deeplink,
            imageUrl,
            discountText,
            description?.rules,
            description?.name,
            priceText,
            discountPriceWithEmoji,
            deliveryUrl,
        )
    }
}
