/*
 * Decompose component behind the tariff offer screen, implementing the bottom sheet handler
 * callbacks for one OfferData. Each callback forwards to the Koin-provided TariffViewModel, sends
 * an analytics event through ScreenNavigator, navigates through the router, or combines these. The
 * exposed state is the view model's state flow.
 */
package app.tariff2

import app.screens3.ScreenNavigator
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import connectivity.ContentProvider
import app.analytics8.Event
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.offers.BottomSheetItem
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import navigation4.Router
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import payment3.StoriesLaunchRequest
import app.tariff2.SuperPowerScreen
import tariff2.TariffViewModel

class TariffOfferComponent(
    context: DefaultComponentContext,
    private val torlaNixScreenProvider: ContentProvider,
    private val offer: OfferData,
    private val router: Router
) : ComponentContext by context, NavigationInfoBottomSheetHandler, KoinComponent {

    /**
     * Resolved from Koin once and kept by the instance keeper across recreation.
     */
    private val viewModel: TariffViewModel = instanceKeeper.getOrCreate { get<TariffViewModel>() }

    private val screenNavigator: ScreenNavigator by inject()

    init {
        // Registers a B2BRoamingDetailsComponent, built from this lifecycle and this component, as
        // lifecycle callbacks.
        lifecycle.subscribe(B2BRoamingDetailsComponent(lifecycle, this))
    }

    override val state: StateFlow<NavigationInfoBottomSheetHandler.TariffScreenState> =
        viewModel.mutableState.asStateFlow()

    override fun onClose() {
        router.back()
    }

    override fun onConnect() {
        viewModel.onActionClick()
    }

    override fun onServiceClick(name: String) {
        // The first matching substring wins and case is ignored, so a name such as
        // "BriretecHitter" gives MegaHitterInfo. A name with no match returns with no event and no
        // navigation.
        val event = when {
            name.contains(other = "hitter", ignoreCase = true) -> "MegaHitterInfo"
            name.contains(other = "briretec", ignoreCase = true) -> "MegaBrireTecInfo"
            name.contains(other = "simply", ignoreCase = true) -> "MegaSimplyInfo"
            name.contains(other = "cloud", ignoreCase = true) -> "MegaBeeCloudInfo"
            else -> return
        }
        screenNavigator.sendEvent(Event(event, mapOf("source" to "PpInfo")))
        // The screen receives the original name, not the event label.
        router.navigate(SuperPowerScreen(name))
    }

    override fun onLearnMore(url: String?) {
        // Null or empty links are ignored, and a missing offer id is sent as an empty string.
        if (url.isNullOrEmpty()) return
        val offerId = offer.offerId.orEmpty()
        screenNavigator.sendEvent(Event("choose_smartphone", mapOf("offer_id" to offerId)))
        // The URL goes through the same redirect unwrapping as a direct super power click.
        onSuperPowerClick(url)
    }

    override fun onRetry() {
        val offerId = offer.offerId.orEmpty()
        screenNavigator.sendEvent(Event("VerifyAddress", mapOf("offer_id" to offerId)))
        router.navigate(ContentProvider.torlaNixScreen(torlaNixScreenProvider, 2))
    }

    override fun onSuperPowerClick(url: String) {
        // Unwrap the redirect link to get the target deeplink
        val deeplink = url.replace(oldValue = "https://links.example/redirect?url=", newValue = "")
        router.navigate(RootDeeplinkScreen(deeplink, null))
    }

    override fun onDetailsClick() {
        router.navigate(StoriesLaunchRequest(3, null, null, "SEB_OWNER"))
    }

    override fun showSheetItems(sheetItems: List<BottomSheetItem>?) {
        // A null list is passed on to the view model as it is.
        viewModel.setBottomSheetItem(sheetItems)
    }

}
