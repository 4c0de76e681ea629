/*
 * Backs the tariff detail screen as a Decompose component that passes user actions either to a
 * TariffDetailViewModel or to the Router. The view model is kept in the instance keeper, and its
 * flow is exposed unchanged as the screen state. Each resume restarts the view model with the
 * offer data. The analytics reporter is resolved from Koin lazily, so it is only fetched when a
 * click that reports an event first happens.
 */
package my.beeline.hub.ui.tariff

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.Lifecycle
import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.offers.BottomSheetItem
import my.beeline.hub.feature.torlanix.api.TorlaNixScreenProvider
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.StoryScreen
import my.beeline.hub.navigation.SuperPowerContentScreen
import my.beeline.hub.ui.tariff.fragment.TariffDetailViewModel
import org.koin.core.component.KoinComponent

@Stable
class DefaultTariffDetailComponet(
    private val componentContext: ComponentContext,
    private val screenProvider: TorlaNixScreenProvider,
    private val tariffData: OfferData,
    private val router: Router,
) : ComponentContext by componentContext, TariffDetailComponent, KoinComponent {

    /**
     * getOrCreate returns the stored instance when the component is recreated, so Koin is asked
     * for a new view model only when none is kept yet.
     */
    private val viewModel: TariffDetailViewModel = instanceKeeper.getOrCreate {
        getKoin().get<TariffDetailViewModel>()
    }

    private val analyticsReporter: AnalyticsReporter by lazy { getKoin().get() }

    override val state: StateFlow<TariffDetailComponent.State> = viewModel.flow

    init {
        // The callback fires on every resume, not just the first, so coming back to the screen
        // calls start again with the same tariffData.
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onResume() {
                viewModel.start(tariffData)
            }
        })
    }

    override fun onBackClick() {
        router.finishChain()
    }

    override fun onConnectClick() {
        viewModel.onConnectClick()
    }

    override fun onWeldeTecClick() {
        // A null offerId is sent as an empty offer_id rather than being left out of the event map.
        analyticsReporter.reportEvent(
            Event(
                "VerifyAddress",
                mapOf(
                    "offer_id" to (tariffData.offerId ?: ""),
                )
            ),
        )
        val screen = screenProvider.getScreen(fromTariff = true)
        router.navigateTo(screen)
    }

    override fun onPriorityClick(list: List<BottomSheetItem>) {
        viewModel.onPriorityClick(list)
    }

    override fun onSebClick() {
        router.navigateTo(StoryScreen(storyCategoryType = "SEB_OWNER"))
    }

    /**
     * Names matching none of the three keywords take the else branch, which returns from the whole
     * method, so they get neither an event nor navigation.
     */
    override fun onSuperpowerClick(name: String) {
        analyticsReporter.apply {
            when {
                // Matching ignores case and stops at the first hit, so a name containing both
                // "hitter" and "briretec" reports only the hitter event.
                name.contains("hitter", true) -> reportEvent(
                    Event("MegaHitterInfo", mapOf("source" to "PpInfo")),
                )

                name.contains("briretec", true) -> reportEvent(
                    Event("MegaBrireTecInfo", mapOf("source" to "PpInfo")),
                )

                name.contains("simply", true) -> reportEvent(
                    Event("MegaSimplyInfo", mapOf("source" to "PpInfo")),
                )

                else -> return
            }
        }
        // Only reached after one of the keyword branches has reported its event.
        router.navigateTo(SuperPowerContentScreen(superPowerName = name))
    }

    override fun onDeeplink(url: String) {
        router.navigateTo(DeepLinkScreen(url = url.replace("https://links.example/redirect?url=", "")))
    }

}
