/*
 * Turns FMC bundle and FTTB offer data into lists of display items and publishes them through
 * shared flows that screens collect. Both build methods append to a list the caller supplies and
 * emit that same list object, so collectors see it grow. INTERNET and FTTB items are also paired
 * with the price plan's action name on the actions flow. The init block starts the data-loading
 * and payment-visibility coroutines with this view model, and actionState decides whether
 * buildOffers appends a SolsaRix item.
 */
package app.dashboard2

import androidx.lifecycle.viewModelScope
import app.callbacks.ViewActionCallback
import app.dashboard.weldetec.SolsaRixUiState
import app.dashboard.viewholders.SolsaRixViewHolder
import app.display.DisplayItem
import my.beeline.hub.ui.common.base.BaseViewModel as BaseViewModel3
import app.priceplan.BonusesViewHolder
import app.priceplan.HomeTvViewHolder
import app.priceplan.MobileConnectionViewHolder
import app.screens3.MyTariffFttbScreen
import weldetec.FmcOffersUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import offers3.OfferMapper
import my.beeline.hub.ui.main.offers.priceplan.viewholders.adapter.MobileNumber
import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.coredata.models.FmcBundle
import my.beeline.hub.coredata.models.FttbCard
import my.beeline.hub.coredata.models.NumberDetail
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.coredata.models.PricePlan
import my.beeline.hub.data.preferences.Preferences
import navigation4.Router

class DashboardOffersViewModel(
    val preferences: Preferences,
    val dataSource: MyTariffFttbScreen,
    val analytics: Router,
    val navigator: FmcOffersUseCase
) : BaseViewModel3() {
    private val offersChannel =
        MutableSharedFlow<ArrayList<DisplayItem>>()
    val offers = offersChannel.asSharedFlow()

    private val servicesChannel =
        MutableSharedFlow<ArrayList<DisplayItem>>()
    val services = servicesChannel.asSharedFlow()

    private val bundlesChannel =
        MutableSharedFlow<ArrayList<DisplayItem>>()
    val bundles = bundlesChannel.asSharedFlow()

    private val actionsChannel =
        MutableSharedFlow<Pair<DisplayItem, String?>>()
    val actions = actionsChannel.asSharedFlow()

    /**
     * buildOffers reads its offer and title; it starts from a default-constructed SolsaRixUiState.
     */
    val actionState = MutableStateFlow(SolsaRixUiState())

    /** Whether the payment action is shown; the latest value replaces an unread one. */
    val paymentVisibility = Channel<Boolean>(Channel.CONFLATED)

    /**
     * Read once at construction, so later changes to the stored dashboard are not seen here.
     */
    val dashboard = preferences.dashboard

    init {
        // Both coroutines run in viewModelScope and are cancelled when the view model is cleared.
        viewModelScope.launch(block = DataLoadCoroutine(this))
        viewModelScope.launch(block = PaymentVisibilityCoroutine(this))
    }

    internal suspend fun buildOffers(
        bundles: List<FmcBundle>?,

        mobileOffer: OfferData?,
        result: ArrayList<DisplayItem>,
        includedTVServicesList:  LinkedHashSet<BundleGroup>
    ) {
        // Null bundles skip the loop but still reach the final emit. Every bundle, even one whose
        // type matches no branch, ends with an emit.
        bundles?.forEach { bundleFmc ->
            when (bundleFmc.bundleType) {

                "INTERNET" -> {
                    val offer = OfferMapper.buildOfferItem(null, bundleFmc, mobileOffer)
                    result.add(offer)
                    actionsChannel.emit(Pair(offer, dashboard?.pricePlan?.action?.name))
                }
                "TVE" -> {
                    // Keeps the last hidden DECREASING included service. With services A and then
                    // B, the name is B.
                    var name: String? = null
                    mobileOffer?.subscriptionFee?.includedServices?.forEach {
                        if (it.hidden == true && it.type == "DECREASING")
                            name = it.name
                    }
                    val price =
                        bundleFmc.product?.bundleGroups?.get(0)?.bundles?.get(0)?.value?.text
                    var includedTvServicesName: String? = null
                    // The index counts all bundles, not just TV_ADDON ones. For [X, A, B] where
                    // only A and B are add-ons, A takes the else path with a blank prior value,
                    // giving "A, B".
                    bundleFmc.bundles?.forEachIndexed { index, bundle ->
                        if (bundle.bundleType.equals("TV_ADDON", false)) {
                            if (index == 0) {
                                AppLogger.d("name ${bundle.name}")
                                includedTvServicesName = bundle.name.toString()
                            } else {
                                // Every later add-on is appended after ", ", last or not.
                                includedTvServicesName =
                                    "${if (includedTvServicesName.isNullOrBlank()) "" else "$includedTvServicesName, "}${bundle.name}"
                            }
                        }
                    }

                    result.add(
                        HomeTvViewHolder.HomeTVModel(
                            bundleFmc.name,
                            price,
                            includedTvServicesName,
                            name,
                            bundleFmc.product?.bundleGroups?.get(0)?.bundles?.get(0)?.deeplink
                        )
                    )
                }

                "MOBILE" -> {
                    // First pass: collects beetvfree, share-gigs and exchange-min-gb groups from
                    // every mobile bundle into the shared set. The set keeps insertion order and
                    // drops equal duplicates.
                    bundleFmc.bundles?.map { bundle ->
                        bundle.product?.bundleGroups?.forEach {
                            if (it.bundleType == "beetvfree" || it.bundleType == "share-gigs" || it.bundleType == "exchange-min-gb") {
                                includedTVServicesList.add(it)
                            }
                        }
                    }
                 // Second pass: one MobileNumber per bundle, holding a NumberDetail for each
                 // bundle of every other group. Null bundles give an empty list.
                 val numberDetail=   bundleFmc.bundles?.map { bundle ->
                        val list = arrayListOf<NumberDetail>()
                        bundle.product?.bundleGroups?.forEach {
                            if (it.bundleType != "beetvfree" && it.bundleType != "share-gigs" && it.bundleType != "exchange-min-gb") {
                                it.bundles?.forEach { bundle1 ->
                                    list.add(
                                        NumberDetail(
                                            bundle1.value?.text,
                                            bundle1.name,
                                            bundle1.isUnlimited
                                        )
                                    )
                                }
                            }
                        }
                        MobileNumber(bundle, list)
                    } ?: arrayListOf()
                    result.add(MobileConnectionViewHolder.MobileConnectionModel(
                        bundleFmc.name, ArrayList(numberDetail)))
                    // Checked for each MOBILE bundle, so two MOBILE bundles with non-empty action
                    // data add two SolsaRix items.
                    if (actionState.value.offer.data.isNotEmpty()) {
                        val viewModel = actionState.value.title
                        val offerData = actionState.value.offer
                        val extra = ViewActionCallback(12, this)
                        result.add(SolsaRixViewHolder.SolsaRixModel(viewModel, offerData, extra))
                    }

                }
            }
            // With no replay, an emit that has no subscribers is dropped, and with subscribers it
            // suspends until each one receives the list.
            offersChannel.emit(result)
        }
        // Bonuses are added once, after all bundles, from a snapshot of the set that collects
        // across MOBILE bundles.
        if(includedTVServicesList.isNotEmpty())
            result.add(BonusesViewHolder.BonusesModel(includedTVServicesList.toList(), HelperService(this)))
        offersChannel.emit(result)

    }

   internal suspend fun buildFttbOffer(
        fttbOffer: OfferData?,
        result: ArrayList<DisplayItem>
    ) {
       // A null offer emits nothing on either flow.
       if (fttbOffer == null)
           return
        // mapIndexed pairs group i with bundle i, but only index 0 survives firstOrNull. Address
        // is therefore the first group's first bundle value, or "" when anything is missing.
        val address = fttbOffer.product?.bundleGroups
            ?.mapIndexed { index, group ->
                group.bundles?.getOrNull(index)?.value?.text
            }
            ?.firstOrNull() ?: ""

        // Same selection as address, taking the short description instead.
        val speed = fttbOffer.product?.bundleGroups
            ?.mapIndexed { index, group ->
                group.bundles
                    ?.getOrNull(index)?.shortDescription
            }
            ?.firstOrNull()
            ?: ""
        val pricePlan = PricePlan(
            fttbOffer.product?.id ?: "",
            fttbOffer.product?.name ?: "",
            address,
            speed
        )
        // Built with an FTTB card and no FMC bundle, the reverse of the INTERNET path.
        val offer = OfferMapper.buildOfferItem(FttbCard(pricePlan), null, fttbOffer)
        result.add(offer)
        // The list goes out first, then the offer and action-name pair, the same order as the
        // INTERNET branch.
        offersChannel.emit(result)
        actionsChannel.emit(Pair(offer, dashboard?.pricePlan?.action?.name))
    }


}
