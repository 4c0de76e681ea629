/*
 * Builds the card list for the user's own tariff screen from the dashboard data cached in
 * preferences. It sends the cards, the pay button state, subscription fee data and bonus clicks to
 * the screen through channels exposed as flows. On creation it first loads an offers preview into
 * offerState, then builds either the FMC layout, bundle by bundle, or a single FTTB subscription
 * card. Mapper objects turn the data into card models, and this class orders and emits those
 * models. Offer clicks navigate by category, and two methods forward click analytics.
 */
package my.beeline.hub.ui.main.offers.priceplan.own

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.MyTariffFttbAnalytics
import my.beeline.hub.analytics.SolsaRixAddSimAnalytics
import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.coredata.models.FmcBundle
import my.beeline.hub.coredata.models.FttbCard
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.coredata.models.PricePlan
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.domain.weldetec.GetWeldeTecOffersPreviewUseCase
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.SolsaRixDetailsScreen
import my.beeline.hub.navigation.TelbeRaDetailsScreen
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRixUiState
import my.beeline.hub.ui.main.dashboard.viewholders.DisplayOnEventListener
import my.beeline.hub.ui.main.dashboard.viewholders.SolsaRixViewHolder
import my.beeline.hub.ui.main.offers.priceplan.own.mapper.HomeTvMapper
import my.beeline.hub.ui.main.offers.priceplan.own.mapper.MobileConnectionMapper
import my.beeline.hub.ui.main.offers.priceplan.own.mapper.SubscriptionsFeeMapper
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BonusesViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.MainTariffViewHolder

class MyTariffViewModel(
    private val preferences: Preferences,
    private val myTariffFttbAnalytics: MyTariffFttbAnalytics,
    private val router: Router,
    private val getWeldeTecOffersPreviewUseCase: GetWeldeTecOffersPreviewUseCase
) : BaseViewModel() {
    /**
     * Channels created without a capacity are rendezvous: each send suspends until a collector
     * receives the value. With receiveAsFlow, each value reaches only one collector even if
     * several are collecting.
     */
    private val dataChannel = Channel<ArrayList<DisplayItem>>()
    val dataFlow = dataChannel.receiveAsFlow()

    private val payBtnChannel = Channel<Boolean>()
    val isPayBtnEnabledFlow = payBtnChannel.receiveAsFlow()

    private val bonusChannel = Channel<BundleGroup>()
    val bonusFlow = bonusChannel.receiveAsFlow()

    private val subscriptionDataChannel = Channel<Pair<MainTariffViewHolder.SubscriptionFeeModel, String?>>()
    val subscriptionDataFlow = subscriptionDataChannel.receiveAsFlow()

    /**
     * Read once when the view model is created, so later changes to the stored dashboard do not
     * reach this screen.
     */
    private val dashboardResponse: DashboardResponse? = preferences.dashboard

    /**
     * Holds the loaded preview title and offer; it keeps the default state unless the preview call
     * succeeds.
     */
    private val offerState = MutableStateFlow(SolsaRixUiState())

    init {
        // Builds the tariff cards once the fixed internet offers preview has been loaded
        viewModelScope.launch {
            // Waits until the preview has loaded, so offerState already holds the loaded title
            // and offer when the MOBILE branch reads it below.
            getWeldeTecOffersPreview().await()
            val response = dashboardResponse?.pricePlan
            val items = arrayListOf<DisplayItem>()
            val bonuses = mutableSetOf<BundleGroup>()
            // A non-null list of the FMC card's bundles selects the FMC layout. Only when it is
            // null does the plain FTTB card get built.
            response?.fmcCard?.bundles?.let {
                defineFmcCard(it, response, items, bonuses)
            } ?: defineFttbCard(response, items)
        }
        viewModelScope.launch {
            // Runs in its own coroutine because the rendezvous send suspends until collected,
            // which would otherwise hold up card building. The button is enabled only when a price
            // plan exists.
            payBtnChannel.send(dashboardResponse?.pricePlan != null)
        }
    }

    private suspend fun configureSubscription(
        data: FmcBundle?,
        response: OfferData?,
        items: ArrayList<DisplayItem>
    ) {
        // The mapped fee model goes into the card list and is also sent to the subscription flow,
        // paired with the price plan's action name (null when absent).
        val item = SubscriptionsFeeMapper.mapToModel(null, data, response).apply { items.add(this) }
        val actionId = dashboardResponse?.pricePlan?.action?.name
        subscriptionDataChannel.send(Pair(item, actionId))
    }

    private suspend fun defineFmcCard(
        connectedFmcBundles: List<FmcBundle>?,
        response: OfferData?,
        items: ArrayList<DisplayItem>,
        bonuses: MutableSet<BundleGroup>
    ) {
        if (connectedFmcBundles != null) {
            connectedFmcBundles.forEach { bundle ->
                when (bundle.bundleType) {
                    "INTERNET" -> configureSubscription(bundle, response, items)
                    "TVE" -> HomeTvMapper.mapTopModel(bundle, response)?.apply {
                        items.add(
                            this
                        )
                    }
                    "MOBILE" -> {
                        // Bundle groups of these types are shown as bonuses
                        bundle.bundles?.forEach { item ->
                            item.product?.bundleGroups?.forEach {
                                // Other bundle types are skipped. Because bonuses is a set, groups
                                // that are equal by equals are kept once even if several bundles
                                // carry them.
                                when (it.bundleType) {
                                    "beetvfree", "share-gigs",
                                    "exchange-min-gb",
                                    -> bonuses.add(it)
                                }
                            }
                        }
                        // When the mapper returns null, the mobile card is left out, but the offer
                        // card below can still be added.
                        MobileConnectionMapper.mapToModel(bundle)?.apply { items.add(this) }
                        // If the preview failed or returned nothing, offerState keeps its default
                        // SolsaRixUiState, and the offer card is added only when its data is
                        // non-empty.
                        val finalOffer = offerState.value.offer
                        if (finalOffer.data.isNotEmpty()) {
                            items.add(
                                SolsaRixViewHolder.SolsaRixModel(
                                    offerState.value.title,
                                    finalOffer,
                                    { offer: SolsaRix -> openOfferDetails(offer) }
                                )
                            )
                        }
                    }
                }
                // Sends after every bundle, passing the same ArrayList instance each time, so the
                // collector sees the list grow. For bundles INTERNET then MOBILE, it receives two
                // sends before the final one below.
                dataChannel.send(items)
            }
        }
        if (bonuses.isNotEmpty()) {
            // onClick is not a suspending function, so each click launches a coroutine to send the
            // group; clicked items that are not a BundleGroup are dropped.
            val bonusesModel = BonusesViewHolder.BonusesModel(bonuses.toList(), object : DisplayOnEventListener() {
                override fun onClick(item: Any) {
                    (item as? BundleGroup)?.let { bundleGroup ->
                        viewModelScope.launch {
                            bonusChannel.send(bundleGroup)
                        }
                    }
                }
            })
            // Added after every card, so the bonuses block is always the last item.
            items.add(bonusesModel)
        }
        // Final send, which includes the bonuses block. It happens even when the bundle list was
        // empty, in which case the screen receives an empty list.
        dataChannel.send(items)
    }

    private suspend fun defineFttbCard(response: OfferData?, items: ArrayList<DisplayItem>) {
        // With no price plan, neither cards nor fee data are sent; only the pay button state,
        // false, reaches the screen.
        response ?: return
        // Each bundle group contributes the bundle at its own position in the list
        val item = SubscriptionsFeeMapper.mapToModel(
            FttbCard(
                PricePlan(
                    response.product?.id.orEmpty(),
                    response.product?.name.orEmpty(),
                    response.product?.bundleGroups?.mapIndexed { index, group ->
                        group.bundles?.getOrNull(index)?.value?.text
                    }?.firstOrNull().orEmpty(),
                    response.product?.bundleGroups?.mapIndexed { index, group ->
                        group.bundles?.getOrNull(index)?.shortDescription
                    }?.firstOrNull().orEmpty()
                )
            ),
            null,
            response
        ).apply { items.add(this) }
        dataChannel.send(items)
        // Sent after the card list. Both sends are rendezvous, so this one waits until the list
        // has been received.
        val actionId = dashboardResponse?.pricePlan?.action?.name
        subscriptionDataChannel.send(Pair(item, actionId))
    }

    private fun getWeldeTecOffersPreview() = viewModelScope.async {
        // The use case prefers the account stored for the united dashboard; the fixed-line
        // sub-account is its fallback.
        val result = getWeldeTecOffersPreviewUseCase.execute(preferences.subAccount)
        // Any other result is ignored, and offerState keeps its previous value.
        if (result is GetWeldeTecOffersPreviewUseCase.Result.Success) {
            offerState.value = result.offersUiState
        }
    }

    // An offer card click opens the offer's details screen by its category, as on the dashboard,
    // with this page as the analytics page.
    internal fun openOfferDetails(offer: SolsaRix) {
        // Offers with any other category name are ignored, with no navigation.
        when (offer.offerCategoryName) {
            "Services" -> router.navigateTo(SolsaRixDetailsScreen(offer, SolsaRixAddSimAnalytics.MY_TARIFF_PAGE))
            "Subscriptions" -> router.navigateTo(TelbeRaDetailsScreen(offer, SolsaRixAddSimAnalytics.MY_TARIFF_PAGE))
        }
    }

    /**
     * Passes the bonus type straight to the analytics object and changes no state here.
     */
    fun sendBonusEventAnalytics(bonusType: String) = myTariffFttbAnalytics.clickBonus(bonusType)

    fun sendPaymentEventAnalytics() = myTariffFttbAnalytics.clickPayment()
}
