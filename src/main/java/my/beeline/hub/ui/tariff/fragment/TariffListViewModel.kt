/*
 * Turns a list of offers into tariff cards for a tariff list screen, leaving out the plan
 * currently saved in the dashboard preferences, and publishes them through a single state flow.
 * start stores the offers and maps them, passing each offer's super power, family bundle and fixed
 * internet data through private helpers into card models. The click handlers report analytics
 * events and then either update the priority bottom sheet state or pick a navigation target. They
 * find offers in the list that start stored.
 */
package my.beeline.hub.ui.tariff.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.coredata.models.BlsOffer
import my.beeline.hub.coredata.models.WeldeTecBlock
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.MainEnums
import my.beeline.hub.data.models.dashboard.AppNotification
import my.beeline.hub.data.models.offers.BottomSheetItem
import my.beeline.hub.data.models.superpower.SuperPowerConnectedGroup
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.domain.tariff.WeldeTecBlockModel
import my.beeline.hub.domain.tariff.SuperPowerBlock
import my.beeline.hub.domain.tariff.TariffCardModel
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.FuturePricePlanScreen
import my.beeline.hub.navigation.MyPricePlanScreen
import my.beeline.hub.navigation.PricePlanDetailsScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.Screen
import my.beeline.hub.ui.tariff.PriorityBottomSheetData
import my.beeline.hub.ui.tariff.TariffListComponent
import my.beeline.hub.utils.parseHtml
import kotlin.coroutines.resume

class TariffListViewModel(
    private val analyticsReporter: AnalyticsReporter,
    private val preferences: Preferences,
    private val router: Router,
    private val localizationManager: LocalizationManager
) : ViewModel() {

    /**
     * Holds the loading flag, tariff cards, notifications and priority sheet data. Only this class
     * writes it, and flow hands out a read-only view.
     */
    private val state = MutableStateFlow(TariffListComponent.State())
    val flow: StateFlow<TariffListComponent.State>
        get() = state.asStateFlow()
    /**
     * Keeps the full, unfiltered list from the last start call so that onTariffClick can look up
     * any card's offer. It is empty until start runs.
     */
    private var offers = listOf<OfferData>()

    /**
     * The saved plan id is read again for each offer. With no dashboard that id is null, so offers
     * whose own id is null are dropped too. For example, plan id "A" and offers "A", "B" and null
     * leave "B" and null.
     */
    private fun filterNonCurrentTariff(list: List<OfferData>): List<OfferData> {
        val filteredList = ArrayList<OfferData>()
        for (offer in list) {
            if (offer.id != preferences.dashboard?.pricePlan?.id) {
                filteredList.add(offer)
            }
        }
        return filteredList
    }

    /**
     * The continuation resumes right away, so the whole mapping runs on the calling coroutine's
     * thread and does not suspend. Missing ids, names and prices become empty strings, while
     * discount, miniHeader and priorityService pass through as they are.
     */
    private suspend fun mapOfferToTariffInto(list: List<OfferData>): List<TariffCardModel> =
        suspendCancellableCoroutine { continuation ->
            val tariffs = filterNonCurrentTariff(list).map { offer ->
                TariffCardModel(
                    id = offer.id ?: "",
                    name = offer.product?.name ?: "",
                    superPowerBlock = mapSuperPower(offer.product?.superPowerConnectedGroup),
                    bundleGroups = offer.product?.bundleGroups ?: emptyList(),
                    price = offer.product?.price?.text ?: "",
                    oldPrice = offer.product?.price?.oldValue?.text ?: "",
                    discount = offer.bonusShortDescription,
                    miniHeader = offer.product?.miniHeader,
                    priorityService = offer.product?.priorityService,
                    shortSebFixBlock = loadTariffSebFixBlock(offer.product),
                    weldeTecBlock = mapToWeldeTecBlockModel(offer.product?.weldeTecBlock),
                )
            }
            continuation.resume(tariffs)
        }

    private fun loadTariffSebFixBlock(offer: BlsOffer?): TariffCardModel.ShortSebFixBlock? {
        // The match ignores case because of lowercase, so "FAMILY_plus" matches but "myfamily_x"
        // does not. Only the first matching group is used.
        val bundleGroup = offer?.bundleGroups?.find {
            it.bundleType?.lowercase()?.startsWith("family_") == true
        }
        // A family bundle together with a fixed internet block gets localized text and a two-item
        // placeholder image stack; a family bundle alone takes its text from the first bundle and
        // has no prices.
        return if (bundleGroup != null && offer.weldeTecBlock != null) {
            TariffCardModel.ShortSebFixBlock(
                description = localizationManager.getString("telco.seb.offer.title"),
                title = localizationManager.getString("telco.fix_internet.add_text"),
                imageStack = listOf("", ""),
            )
        } else if (bundleGroup != null) {
            // An empty or null bundle list gives a null bundle and empty text.
            val bundle = bundleGroup.bundles?.firstOrNull()
            TariffCardModel.ShortSebFixBlock(
                description = bundle?.shortDescription.parseHtml(),
                title = bundle?.name ?: "",
                imageStack = listOf(),
            )
        } else null
    }

    /**
     * A null group gives no block, a null superpower list gives an empty list, and a missing name
     * or icon becomes an empty string.
     */
    private fun mapSuperPower(superPower: SuperPowerConnectedGroup?): SuperPowerBlock? {
        return superPower?.let {
            SuperPowerBlock(
                title = it.title ?: "",
                superPowerList = it.superpowers?.map { c ->
                    my.beeline.hub.domain.tariff.SuperPower(c.name ?: "", c.iconUrl ?: "")
                } ?: emptyList()
            )
        }
    }

    /**
     * A null source gives a null model. Text fields are copied unchanged, and a button with a
     * localized title exists only when a deeplink is present.
     */
    private fun mapToWeldeTecBlockModel(
        weldeTecBlock: WeldeTecBlock?
    ): WeldeTecBlockModel? {
        return weldeTecBlock?.let {
            WeldeTecBlockModel(
                title = it.title,
                subTitle = it.subTitle,
                titleIconUrl = it.titleIconUrl,
                description = it.description,
                subDescription = it.subDescription,
                hint = it.hint,
                button = it.deeplink?.let { deeplink ->
                    WeldeTecBlockModel.Button(
                        title = localizationManager.getString("telco.fix-connectivity-check.sheet.check-button"),
                        deeplink = deeplink,
                    )
                },
            )
        }
    }

    /**
     * Sends two analytics events in this order before showing the sheet, which always has its
     * button visible for the given tariff.
     */
    fun onPriorityClick(tariffId: String, bottomSheetItems: List<BottomSheetItem>) {
        analyticsReporter.reportEvent(Event("PriorityService", mapOf("offer_id" to tariffId)))
        analyticsReporter.reportEvent(Event("InfoPriorityService"))

        state.update {
            it.copy(
                priorityBottomSheetData = PriorityBottomSheetData(
                    tariffId = tariffId,
                    sheetItemList = bottomSheetItems,
                    isButtonVisible = true
                )
            )
        }
    }

    fun onTariffClick(id: String, fromPrioritySheet: Boolean) {
        // An id not found among the stored offers ends the call silently, before any analytics
        // event is sent.
        val offer = offers.firstOrNull { offer -> offer.id == id } ?: return
        // The event name tells whether the tap came from the priority sheet or from the list.
        analyticsReporter.reportEvent(Event(if (fromPrioritySheet) "GoToTariff" else "ppInfo", mapOf("offer_id" to id)))
        val offerId: String = offer.offerId ?: ""
        val pricePlan: OfferData? = preferences.dashboard?.pricePlan
        val screen: Screen? = when {
            // This compares the offer's offerId, not its id, with the saved plan id. An empty
            // offerId never opens MyPricePlanScreen.
            offerId.isNotEmpty() && pricePlan?.id == offerId -> {
                MyPricePlanScreen()
            }
            // An offer without a product id never matches, so it cannot open
            // FuturePricePlanScreen when there is no saved dashboard or future plan either.
            offer.product?.id != null && pricePlan?.futurePricePlan?.product?.id == offer.product?.id -> {
                FuturePricePlanScreen()
            }
            else -> null
        }

        // Both plan screens open for a result under the main dashboard id. Every other offer opens
        // its details screen with the whole offer.
        if (screen != null) {
            router.navigateToForResult(screen, MainEnums.MAIN_DASHBOARD.id)
        } else {
            router.navigateTo(PricePlanDetailsScreen(offer))
        }
    }

    /**
     * Each call replaces the stored offers and the card list. The loading flag stays true until
     * the mapping finishes. buildList makes a new list, so later changes to the caller's list do
     * not reach offers.
     */
    fun start(offerList: List<OfferData>, notifications: List<AppNotification>) {
        viewModelScope.launch {
            state.update { it.copy(isLoading = true) }
            offers = buildList { addAll(offerList) }
            val tariffList = mapOfferToTariffInto(offerList)
            state.update {
                it.copy(
                    tariffList = tariffList,
                    notifications = notifications,
                    isLoading = false
                )
            }
        }
    }

}
