/*
 * Drives a step-by-step tariff constructor screen with three sections: home internet, mobile
 * numbers and home TV. Data is loaded once into a Success state, and from then on every user
 * action rebuilds the item list immutably through updateSuccessState, so each handler expects the
 * state to already be Success. Each item carries a Step, and the one in EDIT is the active
 * section. onContinueButtonClick validates that section, locally or through the repository, and
 * defineNextStep moves EDIT forward. After the last section, a create-order sheet leads to
 * createOrder, which builds a ConstructorBody from the items by position and sends it through the
 * use case.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

import androidx.lifecycle.viewModelScope
import java.net.HttpURLConnection
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.data.models.weldetec.constructor.ConstructorBody
import my.beeline.hub.data.models.weldetec.constructor.Ctn
import my.beeline.hub.data.models.weldetec.constructor.Tv
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.weldetec.constructor.FmcConstructorRepository
import my.beeline.hub.domain.ConnectFmcConstructorUseCase
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.DashboardScreen
import my.beeline.hub.navigation.FixDiagnosticScreen
import my.beeline.hub.navigation.MyPricePlanScreen
import my.beeline.hub.navigation.PricePlanDetailsScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.WebViewScreen
import my.beeline.hub.ui.common.base.StatefulViewModel
import my.beeline.hub.ui.weldetec.constructor.fmc.FmcConstructorState.Loading
import my.beeline.hub.ui.weldetec.constructor.fmc.FmcConstructorState.Success
import my.beeline.hub.ui.weldetec.constructor.fmc.utils.RentRouterSoc
import my.beeline.hub.ui.weldetec.constructor.fmc.utils.getLink
import timber.log.Timber

class FmcPricePlanConstructorViewModel(
    private val repository: FmcConstructorRepository,
    private val localizationManager: LocalizationManager,
    private val accountHolder: AccountHolder,
    private val preferences: Preferences,
    private val router: Router,
    private val weldeTecPreferences: WeldeTecPreferences,
    private val connectFmcConstructorUseCase: ConnectFmcConstructorUseCase,
) : StatefulViewModel<FmcConstructorState>(), FmcConstructorListener {

    /**
     * Holds the running load so that onLoadData can skip a second load while one is still active.
     */
    private var loadJob: Job? = null
    /**
     * Casts the current state to Success, so it throws ClassCastException while the state is
     * Loading, Error or PricePlanActivated. Every helper that reads it therefore needs loaded
     * data.
     */
    private val successState
        get() = state as Success

    override fun createInitialState(): Loading = Loading

    /**
     * Replaces the whole state with a fresh Success built from the repository items, so any
     * earlier selections or errors are dropped.
     */
    private suspend fun loadData() {
        val fmcConstructorItems = repository.getFmcConstructorItems()
        updateState { Success(items = fmcConstructorItems) }
    }

    /**
     * Maps the first item in EDIT to the tab id the UI uses: internet "1", mobile "2", TV "3". It
     * returns an empty string when no item is in EDIT.
     */
    private fun getCloseTabId(): String {
        return when (successState.items.firstOrNull { item -> item.step == Step.EDIT }) {
            is HomeInternetItem -> "1"
            is MobileConnectionItem -> "2"
            is HomeTvItem -> "3"
            else -> ""
        }
    }

    /**
     * 409 gives OrderAlreadyHas and 422 gives LoginSuspend. Any other code falls to Undefined.
     * Each variant carries its own title, description and button strings.
     */
    private fun defineError(code: Int) {
        when (code) {
            HttpURLConnection.HTTP_CONFLICT -> updateState { FmcConstructorState.Error.OrderAlreadyHas(fmcError(ErrorType.ORDER_ALREADY, "fmc_constructor_order_err", "fmc_constructor_order_err_desc", "to_main")) }
            422 -> updateState { FmcConstructorState.Error.LoginSuspend(fmcError(ErrorType.LOGIN_SUSPEND, "fmc_constructor_status_err", "fmc_constructor_status_err_desc", "fmc_constructor_diagnostic_link")) }
            else -> updateState { FmcConstructorState.Error.Undefined(fmcError(ErrorType.UNDEFINED, "fmc_constructor_loading_error_title", "fmc_constructor_loading_error_subtitle", "fmc_constructor_loading_error_button_title")) }
        }
    }

    /**
     * Resolves the three localization keys at call time, so the error holds already-translated
     * text rather than keys.
     */
    private fun fmcError(type: ErrorType, title: String, description: String, button: String) =
        FmcConstructorError(type, localizationManager.getString(title), localizationManager.getString(description), localizationManager.getString(button))

    /**
     * Applies a change to the current Success state. The cast inside the update throws if the
     * state has meanwhile become something other than Success.
     */
    private fun updateSuccessState(block: Success.() -> Success) =
        updateState { (this as Success).block() }

    override fun goToMain() = router.navigateTo(DashboardScreen())

    /**
     * True only when the active section is mobile and its number list is empty. isMsisdnHas is the
     * opposite case for the same item, and when the active item is not mobile both return false.
     */
    private fun isMsisdnEmpty(): Boolean {
        val item = successState.items.firstOrNull { item -> item.step == Step.EDIT }
        return item is MobileConnectionItem && item.msisdn.isEmpty()
    }

    private fun isMsisdnHas(): Boolean {
        val item = successState.items.firstOrNull { item -> item.step == Step.EDIT }
        return item is MobileConnectionItem && item.msisdn.isNotEmpty()
    }

    /**
     * Advances the active section. The EDIT item becomes DONE and the following item becomes EDIT,
     * skipping one position when some item is UNAVAILABLE. With no further item, no step changes,
     * and the TV item instead opens the create-order confirmation sheet.
     */
    private fun defineNextStep(items: List<FmcConstructorItem>): List<FmcConstructorItem> {
        val editItemIndex = items.indexOfFirst { it.step == Step.EDIT }
        val unavailableItemIndex = items.indexOfFirst { it.step == Step.UNAVAILABLE }
        // Example: items [internet EDIT, mobile UNAVAILABLE, tv WAIT] give editItemIndex 0,
        // unavailableItemIndex 1 and nextItemIndex 2. Without an UNAVAILABLE item the next index
        // would be 1. If nothing is in EDIT, editItemIndex is -1, so the next index is 0 or 1.
        val nextItemIndex =
            if (unavailableItemIndex == -1) editItemIndex + 1 else editItemIndex + 2

        // With three items and EDIT on the TV item (index 2), nextItemIndex is 3, which is past
        // lastIndex 2, so this branch only attaches the CREATE_ORDER sheet. Its confirm button is
        // handled in onBottomSheetConfirmButtonClick.
        return if (nextItemIndex > items.lastIndex) {
            items.map { fmcConstructorItem ->
                if (fmcConstructorItem is HomeTvItem) {
                    fmcConstructorItem.copy(
                        bottomSheetState =
                            FmcModalBottomSheetState.Expanded(
                                title =
                                    localizationManager
                                        .getString("fmc_constructor_activate_price_plan"),
                                description =
                                    localizationManager
                                        .getString("fmc_constructor_activate_price_plan_description"),
                                type = SheetType.CREATE_ORDER,
                                confirmButtonTitle = localizationManager.getString("yes"),
                                dismissButtonTitle = localizationManager.getString("no"),
                            ),
                    )
                } else {
                    fmcConstructorItem
                }
            }
        } else {
            // The when picks the first matching index, so the EDIT item always becomes DONE and
            // the UNAVAILABLE item becomes UNAVAILABLE_EXPANDED. The item after them becomes EDIT,
            // and all others keep their step.
            items.mapIndexed { index, fmcConstructorItem ->
                val newCurrentItemStep =
                    when (index) {
                        editItemIndex -> Step.DONE
                        unavailableItemIndex -> Step.UNAVAILABLE_EXPANDED
                        nextItemIndex -> Step.EDIT
                        else -> fmcConstructorItem.step
                    }
                // Leaving or passing the mobile section also hides any open sheet on it and resets
                // every number's verification to Undefined. Earlier check results therefore stop
                // showing.
                when (fmcConstructorItem) {
                    is HomeInternetItem -> fmcConstructorItem.copy(step = newCurrentItemStep)
                    is MobileConnectionItem ->
                        fmcConstructorItem.copy(
                            step = newCurrentItemStep,
                            bottomSheetState =
                                when (fmcConstructorItem.bottomSheetState) {
                                    is FmcModalBottomSheetState.Expanded -> FmcModalBottomSheetState.Hidden
                                    else -> fmcConstructorItem.bottomSheetState
                                },
                            msisdn =
                                fmcConstructorItem.msisdn.map { msisdn ->
                                    msisdn.copy(verified = Verification.Undefined)
                                },
                        )
                    is HomeTvItem -> fmcConstructorItem.copy(step = newCurrentItemStep)
                }
            }
        }
    }

    /**
     * Sums the costs of numbers that already have a tariff. Example: costs 3000 and 2500 give
     * 5500.0. When no number has a tariff, reduceOrNull yields null, so the cost becomes null
     * rather than 0.
     */
    private fun copyPriceMobileConnection(item: FmcConstructorItem): FmcConstructorItem {
        return when (item) {
            is MobileConnectionItem -> {
                val costList = item.msisdn.mapNotNull { msisdn -> msisdn.pricePlan?.cost?.toDouble() }
                item.copy(pricePlanCost = costList.reduceOrNull { acc, price -> acc + price })
            }
            else -> item
        }
    }

    /**
     * TV price is the sum of enabled subscriptions, plus the rented box price when a box is set,
     * plus the price of the first selected channel package (0.0 if none). Example: subscriptions
     * 500 + 700, box 1000 and channel 2000 give 4200.0.
     */
    private fun copySubscriptionPrice(item: FmcConstructorItem): FmcConstructorItem {
        return when (item) {
            is HomeTvItem -> {
                val subs = item.tvSubscription.filter { sub -> sub.isEnabled }.sumOf { sub -> sub.price.value }
                val chan = item.tvChannel.firstOrNull { channel -> channel.selected }?.priceValue ?: 0.0
                val price =
                    if (item.rentTvBox != null) {
                        subs + item.rentTvBox.price.value + chan
                    } else {
                        subs + chan
                    }
                item.copy(pricePlanCost = price)
            }
            else -> item
        }
    }

    /**
     * Recomputes the main tariff code of each internet speed option. This only happens for speeds
     * "100", "200" and "500", and the code depends on whether mobile numbers exist and whether a
     * paid TV package is chosen. Both flags are read from the stored state, not from the item
     * passed in.
     */
    private fun updateMainSoc(item: FmcConstructorItem): FmcConstructorItem {
        return when (item) {
            is HomeInternetItem -> {
                val newInternetSpeedItems = item.internetSpeed.map { internetSpeed ->
                    if (internetSpeed.value in listOf("100", "200", "500")) {
                        // availablePricePlan is a list of maps keyed by speed. The first map that
                        // has this speed as a key supplies its candidate plans, flattened into one
                        // list.
                        val socs = internetSpeed.availablePricePlan
                            .firstOrNull { it.containsKey(internetSpeed.value.toInt()) }
                            ?.values
                            ?.flatten()

                        // Speed "100" with no numbers and no TV gives "UNLIM_100". Speed "100"
                        // otherwise gives "FMCBH100" when numbers exist, or "TV_UNL100". Other
                        // speeds give "FIX" plus the speed when neither is present, else "FMCBH"
                        // plus the speed. Example: "200" with numbers gives "FMCBH200".
                        val socId = when {
                            internetSpeed.value == "100" && !hasMsisdnAdded() && !isTvChannelSelected() ->
                                "UNLIM_100"

                            internetSpeed.value == "100" ->
                                if (hasMsisdnAdded()) "FMCBH100" else "TV_UNL100"

                            else -> if (!hasMsisdnAdded() && !isTvChannelSelected()) {
                                "FIX${internetSpeed.value}"
                            } else {
                                "FMCBH${internetSpeed.value}"
                            }
                        }
                        // The code is kept only if a candidate plan carries it. Otherwise
                        // mainSoc.soc becomes an empty string, and that value is what
                        // getConstructorRequestBody later sends.
                        val mainSoc = socs?.firstOrNull { it.soc == socId }
                        internetSpeed.copy(mainSoc = internetSpeed.mainSoc.copy(soc = mainSoc?.soc ?: ""))
                    } else {
                        internetSpeed
                    }
                }
                item.copy(internetSpeed = newInternetSpeedItems)
            }
            else -> item
        }
    }

    /**
     * Selects exactly one channel package by id. It sets the price caption only for packages with
     * channels, and marks TV as off when the package value is "0". The TV price is recomputed from
     * the package, the enabled subscriptions and the rented box.
     */
    override fun onTvChannelPricePlanCardClick(tvChannel: TvChannel) {
        updateSuccessState {
            copy(
                items = items.map { item ->
                    when (item) {
                        is HomeTvItem -> {
                            val subscriptionsPrice =
                                item.tvSubscription.filter { it.isEnabled }.sumOf { it.price.value }
                            item.copy(
                                tvChannel = item.tvChannel.map {
                                    it.copy(
                                        selected = it.id == tvChannel.id
                                    )
                                },
                                priceTitle = if (tvChannel.channelCount != 0) tvChannel.priceText else "",
                                isTvChannelOff = tvChannel.value == "0",
                                pricePlanCost =
                                    if (item.rentTvBox != null) {
                                        tvChannel.priceValue + (item.rentTvBox.price.value + subscriptionsPrice)
                                    } else {
                                        tvChannel.priceValue + subscriptionsPrice
                                    },
                            )
                        }

                        else -> item
                    }
                },
            )
        }
        // Runs as a separate update after the selection is stored, because updateMainSoc decides
        // through isTvChannelSelected, which reads the stored state rather than the item being
        // rebuilt.
        updateSuccessState {
            copy(
                items = items.map { item ->
                    updateMainSoc(item)
                },
            )
        }
    }

    /**
     * Takes the second item among those in EDIT, INFO or DONE and checks that it is a mobile item
     * with numbers. Example: [internet DONE, mobile EDIT, tv WAIT] picks mobile. With fewer than
     * two such items, the it[1] lookup throws IndexOutOfBoundsException.
     */
    fun hasMsisdnAdded(): Boolean {
        val item =
            successState.items.filter { item ->
                item.step == Step.EDIT || item.step == Step.INFO || item.step == Step.DONE
            }.let { it[1] }
        return item is MobileConnectionItem && item.msisdn.isNotEmpty()
    }

    /**
     * Looks at the last item in EDIT or WAIT and reports whether it is TV with a selected package
     * that has channels. The last() call throws NoSuchElementException when no item is in either
     * step.
     */
    fun isTvChannelSelected(): Boolean {
        val item =
            successState.items.filter { item ->
                item.step == Step.EDIT || item.step == Step.WAIT
            }.last()
        return item is HomeTvItem && item.tvChannel.any { it.selected && it.channelCount != 0 }
    }

    /**
     * Selects one speed by id and shows its description. The internet price becomes the router
     * price plus the speed's main tariff cost, or just that cost without a router. The mobile
     * section is also re-gated by the chosen speed.
     */
    override fun onInternetSpeedCardClick(item: InternetSpeed) {
        updateSuccessState {
            copy(
                items = items.map { constructorItem ->
                    when (constructorItem) {
                        is HomeInternetItem -> {
                            val newInternetSpeedItems =
                                constructorItem.internetSpeed.map { speed -> speed.copy(selected = speed.id == item.id) }
                            constructorItem.copy(
                                internetSpeed = newInternetSpeedItems,
                                bottomTitle = item.description,
                                pricePlanCost =
                                    if (constructorItem.router != null) {
                                        constructorItem.router.price.value.toDouble() + item.mainSoc.cost
                                    } else {
                                        item.mainSoc.cost
                                    },
                            )
                        }
                        is MobileConnectionItem ->
                            constructorItem.copy(
                                step =
                                    if (item.value == "50") {
                                        // Speed "50" makes mobile UNAVAILABLE, which
                                        // defineNextStep then skips over. Any other speed puts
                                        // mobile back to WAIT, even if it was already filled in or
                                        // done.
                                        Step.UNAVAILABLE
                                    } else {
                                        Step.WAIT
                                    },
                            )
                        is HomeTvItem -> constructorItem
                    }
                },
            )
        }
    }

    /**
     * Looks for the first stored fixed-internet offer whose id is a RentRouterSoc name, with a
     * null id compared as an empty string. It opens that offer's details, and does nothing without
     * a stored dashboard or a matching offer.
     */
    override fun onRentRouterClick() {
        val dashboard = preferences.dashboard ?: return
        val offer =
            dashboard.fixedInternedServices?.firstOrNull { offer ->
                RentRouterSoc.entries.any { it.name == (offer.offerId ?: "") }
            }
        if (offer != null) {
            router.navigateTo(PricePlanDetailsScreen(pricePlan = offer))
        }
    }

    /**
     * Writes the typed number and its edited flag into the entry at index. An index outside the
     * list changes nothing. checkMsisdnStatus only sends numbers marked isEdited to the server.
     */
    override fun onAddNewMsisdn(msisdn: String, index: Int, isEdited: Boolean) {
        updateSuccessState {
            copy(
                items = items.map { item ->
                    when (item) {
                        is MobileConnectionItem ->
                            item.copy(
                                msisdn = item.msisdn.mapIndexed { msIndex, mSistate ->
                                    if (msIndex == index) mSistate.copy(
                                        msisdn = msisdn,
                                        isEdited = isEdited
                                    ) else mSistate
                                },
                            )
                        else -> item
                    }
                },
            )
        }
    }

    /**
     * Removing a number changes both the mobile price and, through hasMsisdnAdded, the internet
     * main tariff code, so both are recomputed afterwards. An index outside the list throws.
     */
    override fun onDeleteMsisdnButtonClick(index: Int) {
        updateSuccessState {
            copy(
                items =
                    items.map { item ->
                        when (item) {
                            is MobileConnectionItem ->
                                item.copy(
                                    // Removes the first entry equal to the one at the given position.
                                    msisdn = item.msisdn.toMutableList().apply { remove(item.msisdn[index]) }.toList(),
                                )
                            else -> item
                        }
                    },
            )
        }
        // A second update, so updateMainSoc reads a stored state where the number is already gone.
        updateSuccessState {
            copy(
                items =
                    items.map { fmcConstructorItem ->
                        updateMainSoc(copyPriceMobileConnection(fmcConstructorItem))
                    },
            )
        }
    }

    /**
     * Appends a blank number with no tariff and hides the mobile sheet. The blank number then
     * fails the empty-number check on continue until it is filled.
     */
    override fun onAddMsisdnButtonClick(isAllowedRemove: Boolean) {
        updateSuccessState {
            copy(
                items = items.map { item ->
                    when (item) {
                        is MobileConnectionItem ->
                            item.copy(
                                bottomSheetState = FmcModalBottomSheetState.Hidden,
                                msisdn = item.msisdn + Msisdn("", false, pricePlan = null, isAllowedRemove = isAllowedRemove),
                            )

                        else -> item
                    }
                },
            )
        }
    }

    /**
     * Marks only the tariff with this id as selected. At the same point it sets every number to
     * Verified, which clears failure marks such as the missing-tariff one.
     */
    override fun onPricePlanSelect(id: Int) {
        updateSuccessState {
            copy(
                items = items.map { item ->
                    when (item) {
                        is MobileConnectionItem -> {
                            val updatedPricePlanItem =
                                item.availableFmcPricePlan.map { fmcPricePlan ->
                                    fmcPricePlan.copy(
                                        isSelected = id == fmcPricePlan.id,
                                    )
                                }
                            item.copy(
                                msisdn = item.msisdn.map { msisdn -> msisdn.copy(verified = Verification.Verified) },
                                availableFmcPricePlan = updatedPricePlanItem,
                            )
                        }
                        else -> item
                    }
                },
            )
        }
    }

    /**
     * isMsisdnHas is tested first, so numbers are validated whenever the mobile section is active
     * and non-empty. In that case checkMsisdn decides on its own whether to advance.
     */
    override fun onContinueButtonClick() {
        viewModelScope.launch {
            // A mobile edit item that has no numbers yet gets the suggest-add sheet instead of a
            // check. Any other edit item moves on to the next step.
            when {
                isMsisdnHas() -> checkMsisdn()
                isMsisdnEmpty() -> suggestAddMsisdn()
                else -> updateSuccessState { copy(items = defineNextStep(items)) }
            }
            // Computed after the step change, so the tab id follows the section that is now in
            // EDIT.
            updateSuccessState { copy(closeTabId = getCloseTabId()) }
        }
    }

    /**
     * Numbers without an entry in the map become Undefined, so each call replaces every earlier
     * status. loading turns on when any status is a missing-tariff failure.
     */
    private fun applyMsisdnStatus(
        successState: Success,
        numberStatuses: Map<String, Verification>,
    ): Success =
        successState.copy(
            items =
                successState.items.map { item ->
                    when (item) {
                        is MobileConnectionItem ->
                            item.copy(
                                msisdn =
                                    item.msisdn.map { msisdn ->
                                        msisdn.copy(
                                            verified = numberStatuses[msisdn.msisdn] ?: Verification.Undefined,
                                        )
                                    },
                                loading = numberStatuses.values.any { it == Verification.Failed.PricePlanEmpty() },
                            )
                        else -> item
                    }
                },
        )

    /**
     * Advances only when the check returns no failures. Otherwise the section stays in EDIT with
     * the failures shown on its numbers.
     */
    private suspend fun checkMsisdn() {
        val statuses = checkMsisdnStatus()
        updateSuccessState { applyMsisdnStatus(this, statuses) }
        if (statuses.isEmpty()) updateSuccessState { copy(items = defineNextStep(items)) }
    }

    /**
     * Checks run in a fixed order, and only the first failing kind is reported: empty numbers,
     * then numbers without a tariff, then duplicates, then a server check. It returns an empty map
     * when the active item is not mobile, so checkMsisdn advances.
     */
    suspend fun checkMsisdnStatus(): Map<String, Verification> {
        val currentEditStepItem =
            successState.items.firstOrNull { item -> item.step == Step.EDIT }
        if (currentEditStepItem !is MobileConnectionItem) return emptyMap()
        val msisdns = currentEditStepItem.msisdn

        return when {
            // All empty numbers share the empty key, so the map holds a single entry, which
            // applyMsisdnStatus applies to each blank number.
            msisdns.any { it.msisdn.isEmpty() } ->
                msisdns.filter { it.msisdn.isEmpty() }.associate {
                    it.msisdn to Verification.Failed.MsisdnEmpty(
                        localizationManager.getString("fmc_construtor_msisdn_empty_error"),
                    )
                }
            // Entries without a tariff get PricePlanEmpty, which also switches on the item's
            // loading flag in applyMsisdnStatus.
            msisdns.any { it.pricePlan == null } ->
                msisdns.filter { it.pricePlan == null }.associate { it.msisdn to Verification.Failed.PricePlanEmpty() }
            // Only repeated entries the user added or edited are flagged. Because the map is
            // keyed by number, both copies of a duplicated number show the error.
            msisdns.groupingBy { it.msisdn }.eachCount().any { it.value > 1 } ->
                msisdns.filter { (it.isAllowedRemove || it.isEdited) && msisdns.count { m -> m.msisdn == it.msisdn } > 1 }
                    .associate {
                        it.msisdn to Verification.Failed.Duplicate(
                            localizationManager.getString("fmc_constructor_msisdn_duplicate_error"),
                        )
                    }
            else -> {
                // Only numbers marked edited go to the server. Numbers that are left unedited are
                // not sent.
                msisdns.filter { it.isEdited }.run {
                    val body = map { it.msisdn }.toTypedArray()

                    // This return leaves checkMsisdnStatus itself, not only the run block, so with
                    // no edited numbers the result is empty and the section advances.
                    if (body.isEmpty()) return emptyMap()

                    val response = repository.checkCtn(*body)

                    // Any reply whose message is not "OK" becomes a failure keyed by its returned
                    // number and carrying the server message. Example: one "OK" and one other
                    // reply leave one failure.
                    response.filter { it.message != "OK" }
                        .associate { it.ctn to Verification.Failed.CheckMsisdn(it.message) }
                }
            }
        }
    }

    /**
     * Used when the active mobile section has no numbers. The confirm and dismiss buttons of the
     * opened sheet are handled in onBottomSheetConfirmButtonClick and
     * onBottomSheetDismissButtonClick.
     */
    private fun suggestAddMsisdn() {
        updateSuccessState {
            copy(
                items =
                    items.map { item ->
                        showSuggestAddMsisdnSheet(item)
                    },
            )
        }
    }

    private fun showSuggestAddMsisdnSheet(item: FmcConstructorItem): FmcConstructorItem {
        return when (item) {
            is MobileConnectionItem ->
                item.copy(
                    bottomSheetState =
                        FmcModalBottomSheetState.Expanded(
                            title = null,
                            description =
                                localizationManager.getString("fmc_constructor_add_msisdn_suggest_description"),
                            type = SheetType.MSISDN_ADDING_BENEFIT_INFO,
                            confirmButtonTitle = localizationManager.getString("yes"),
                            dismissButtonTitle = localizationManager.getString("no"),
                        ),
                )
            else -> item
        }
    }

    /**
     * Declining to add numbers bypasses defineNextStep. Mobile becomes INFO with its sheet hidden,
     * TV becomes EDIT, and the internet step is left as it is.
     */
    private fun skipAddingMsisdn(item: FmcConstructorItem): FmcConstructorItem {
        return when (item) {
            is MobileConnectionItem ->
                item.copy(
                    step = Step.INFO,
                    bottomSheetState = FmcModalBottomSheetState.Hidden,
                )
            is HomeTvItem -> item.copy(step = Step.EDIT)
            else -> item
        }
    }

    /**
     * Hides the sheet on the mobile and TV items, which are the items that carry one. Internet
     * items are returned unchanged.
     */
    private fun justSheetHide(item: FmcConstructorItem): FmcConstructorItem {
        return when (item) {
            is MobileConnectionItem -> item.copy(bottomSheetState = FmcModalBottomSheetState.Hidden)
            is HomeTvItem -> item.copy(bottomSheetState = FmcModalBottomSheetState.Hidden)
            else -> item
        }
    }

    /**
     * Hides the tariff sheet and, when a tariff is selected, copies its fields into the number at
     * the stored position and marks that number Verified. With no selection, only the sheet is
     * hidden.
     */
    private fun selectPricePlan(item: FmcConstructorItem): FmcConstructorItem {
        return when (item) {
            is MobileConnectionItem -> {
                val selectedPricePlan = item.availableFmcPricePlan.firstOrNull { it.isSelected }
                item.copy(
                    bottomSheetState = FmcModalBottomSheetState.Hidden,
                    // The selected plan goes to the number whose position was stored when the sheet was opened.
                    msisdn =
                        item.msisdn.mapIndexed { index, msisdn ->
                            if (selectedPricePlan != null && selectedPricePlan.msisdnPosition == index) {
                                // The PricePlan arguments are positional, so their order has to
                                // match the Msisdn.PricePlan constructor parameters.
                                msisdn.copy(
                                    verified = Verification.Verified,
                                    pricePlan =
                                        Msisdn.PricePlan(
                                            selectedPricePlan.soc,
                                            selectedPricePlan.title,
                                            selectedPricePlan.internetAmount,
                                            selectedPricePlan.internetAmountWithUnit,
                                            selectedPricePlan.onNetMinute,
                                            selectedPricePlan.offNetMinuteWithUnit,
                                            selectedPricePlan.cost,
                                            selectedPricePlan.unit,
                                            selectedPricePlan.socialMediaAvailable,
                                            selectedPricePlan.isSocialMediaUnlimitedAvailable,
                                        ),
                                )
                            } else {
                                msisdn
                            }
                        },
                )
            }
            else -> item
        }
    }

    /**
     * Reopens the internet section. Mobile and TV go back to WAIT, which also ends an UNAVAILABLE
     * mobile state until a speed is picked again.
     */
    override fun onInternetSpeedChangeButtonClick() {
        updateSuccessState {
            copy(
                items = items.map { item ->
                    when (item) {
                        is HomeInternetItem -> item.copy(step = Step.EDIT)
                        is MobileConnectionItem -> item.copy(step = Step.WAIT)
                        is HomeTvItem -> item.copy(step = Step.WAIT)
                    }
                },
            )
        }
    }

    /**
     * Reopens the mobile section and puts TV back to WAIT. The internet step is kept.
     */
    override fun onMobileConnectionChangeButtonClick() {
        updateSuccessState {
            copy(
                items = items.map { item ->
                    when (item) {
                        is HomeInternetItem -> item
                        is MobileConnectionItem -> item.copy(step = Step.EDIT)
                        is HomeTvItem -> item.copy(step = Step.WAIT)
                    }
                },
            )
        }
    }

    /**
     * Sheet types not listed here are ignored.
     */
    override fun onBottomSheetConfirmButtonClick(sheetType: SheetType) {
        when (sheetType) {
            // Accepting the suggestion adds a removable blank number. The section stays in EDIT,
            // so the user fills it in and continues again.
            SheetType.MSISDN_ADDING_BENEFIT_INFO -> {
                updateSuccessState {
                    copy(
                        items =
                            items.map { item ->
                                when (item) {
                                    is MobileConnectionItem ->
                                        item.copy(
                                            bottomSheetState = FmcModalBottomSheetState.Hidden,
                                            msisdn = item.msisdn + Msisdn("", false, pricePlan = null, isAllowedRemove = true),
                                        )
                                    else -> item
                                }
                            },
                    )
                }
            }

            // Applies the tariff chosen in the sheet to the number whose index was stored by
            // onPricePlanSheetOpenClick.
            SheetType.PRICE_PLAN_SELECT -> {
                updateSuccessState { copy(items = items.map { item -> selectPricePlan(item) }) }
            }
            SheetType.CREATE_ORDER -> {
                updateSuccessState { copy(items = items.map { item -> justSheetHide(item) }) }
                // The sheet is hidden first. createOrder then sets Success.isLoading.
                viewModelScope.launch { createOrder() }
            }
            else -> Unit
        }
    }

    /**
     * Declining the add-number suggestion skips the mobile section. Declining the tariff or order
     * sheets only hides them.
     */
    override fun onBottomSheetDismissButtonClick(sheetType: SheetType) {
        when (sheetType) {
            SheetType.MSISDN_ADDING_BENEFIT_INFO ->
                updateSuccessState { copy(items = items.map { item -> skipAddingMsisdn(item) }) }
            SheetType.PRICE_PLAN_SELECT, SheetType.CREATE_ORDER ->
                updateSuccessState { copy(items = items.map { item -> justSheetHide(item) }) }
            else -> Unit
        }
    }

    /**
     * Single selection by id over the available rental boxes. The TV price is not recomputed here.
     */
    override fun onTvBoxRentQuantityClick(tvBox: AvailableStb) {
        updateSuccessState {
            copy(
                items =
                    items.map { item ->
                        when (item) {
                            is HomeTvItem -> {
                                item.copy(
                                    availableRentTvBox =
                                        item.availableRentTvBox.map { availableRentItem ->
                                            availableRentItem.copy(selected = availableRentItem.id == tvBox.id)
                                        },
                                )
                            }
                            else -> item
                        }
                    },
            )
        }
    }

    /**
     * Only records that a box is wanted. Which box is wanted comes from onTvBoxRentQuantityClick.
     */
    override fun onTvBoxRentNeedClick() {
        updateSuccessState {
            copy(
                items = items.map { item ->
                    when (item) {
                        is HomeTvItem -> item.copy(isTvBoxNeedRent = true)
                        else -> item
                    }
                },
            )
        }
    }

    override fun onTvBoxRentNotNeedClick() {
        updateSuccessState {
            copy(
                items = items.map { item ->
                    when (item) {
                        is HomeTvItem -> item.copy(isTvBoxNeedRent = false)
                        else -> item
                    }
                },
            )
        }
    }

    /**
     * Opens the tariff sheet and stamps msisdnIndex on every available tariff, so selectPricePlan
     * knows which number receives the choice.
     */
    override fun onPricePlanSheetOpenClick(msisdnIndex: Int) {
        updateSuccessState {
            copy(
                items = items.map { item ->
                    when (item) {
                        is MobileConnectionItem ->
                            item.copy(
                                bottomSheetState =
                                    FmcModalBottomSheetState.Expanded(
                                        title = localizationManager.getString("fmc_constructor_msisdn_tariff"),
                                        description = null,
                                        type = SheetType.PRICE_PLAN_SELECT,
                                        confirmButtonTitle = localizationManager.getString("choose"),
                                        dismissButtonTitle = localizationManager.getString("permission_disabled_decline"),
                                    ),
                                availableFmcPricePlan =
                                    item.availableFmcPricePlan.map { fmcPricePlan ->
                                        fmcPricePlan.copy(
                                            msisdnPosition = msisdnIndex,
                                        )
                                    },
                            )
                        else -> item
                    }
                },
            )
        }
    }

    /**
     * Opens the resolved page with an empty title, and does nothing when getLink returns an empty
     * string.
     */
    override fun onTvChannelListClick(url: String) {
        getLink(url)
            .takeIf { it.isNotEmpty() }
            ?.let { router.navigateTo(WebViewScreen(it, "")) }
    }

    /**
     * Opens a fixed information page about the TV box.
     */
    override fun onTvBoxRentNeedInfoClick() {
        val link = "https://telecom.example/ru/tv-pristavka"
        router.navigateTo(
            WebViewScreen(page = link, title = "ТВ-приставка"),
        )
    }

    override fun goToDiagnostic() = router.navigateTo(FixDiagnosticScreen())

    /**
     * Toggles one subscription by position, then recomputes the TV price. An out-of-range position
     * leaves the subscriptions unchanged.
     */
    override fun onSubscribeChange(isEnabled: Boolean, subscriptionPosition: Int) {
        Timber.d("TVSubs: $isEnabled:: $subscriptionPosition")
        updateSuccessState {
            copy(
                items =
                    items.map { item ->
                        when (item) {
                            is HomeTvItem -> {
                                copySubscriptionPrice(
                                    onSubscribeChange(
                                        item,
                                        isEnabled,
                                        subscriptionPosition,
                                    ),
                                )
                            }
                            else -> item
                        }
                    },
            )
        }
    }

    /**
     * Pure helper behind the public handler. It returns the item with the subscription at
     * subscriptionPosition set to isEnabled, and returns non-TV items unchanged.
     */
    private fun onSubscribeChange(
        item: FmcConstructorItem,
        isEnabled: Boolean,
        subscriptionPosition: Int,
    ): FmcConstructorItem {
        return when (item) {
            is HomeTvItem -> {
                item.copy(
                    tvSubscription =
                        item.tvSubscription.mapIndexed { index, fmcSubscription ->
                            if (index == subscriptionPosition) {
                                fmcSubscription.copy(isEnabled = isEnabled)
                            } else {
                                fmcSubscription
                            }
                        },
                )
            }
            else -> item
        }
    }

    /**
     * Opens the tariff screen only when a dashboard is stored.
     */
    override fun onArchivePricePlanBannerClick() {
        val dashboard = preferences.dashboard
        if (dashboard != null) {
            router.navigateTo(MyPricePlanScreen())
        }
    }

    /**
     * Builds the order from the loaded items and the account.
     */
    private fun getConstructorRequestBody(): ConstructorBody {
        val subs = successState.items
        // Relies on the fixed order internet, mobile, TV at positions 0, 1 and 2. Any other order
        // makes these casts throw.
        val mainProductShop = subs[0] as HomeInternetItem
        val mobileConnectionShop = subs[1] as MobileConnectionItem
        val homeTvShop = subs[2] as HomeTvItem
        val account = weldeTecPreferences.weldeTecAccountForUnitedDashboard

        // The stored account is used when it is non-empty. Otherwise the account comes from
        // accountHolder.
        val accountNumber = account.ifEmpty { accountHolder.account }

        //main product
        val mainProductSoc =
            mainProductShop.internetSpeed.first { item -> item.selected }.mainSoc.soc
        //mobile connection
        val ctnList =
            mobileConnectionShop.msisdn.map { msisdn ->
                Ctn(
                    ctn = msisdn.msisdn,
                    discountInfo = "",
                    isMain = msisdn.isMain,
                    soc = msisdn.pricePlan?.soc ?: "",
                )
            }
        //router
        val homeRouter = mainProductShop.router?.soc ?: ""
        //tv box
        val rentTvBox = homeTvShop.rentTvBox?.soc ?: ""
        //tv channels
        val baseChannels =
            homeTvShop.tvChannel.filter { it.selected }.map { channel ->
                Tv(tvTypeCode = "", packageCode = channel.soc, size = "BASE")
            }
        //tv additional
        val additionalChannels =
            homeTvShop.tvSubscription.filter { it.isEnabled }.map { channel ->
                Tv(tvTypeCode = "", packageCode = channel.soc, size = "TVOD")
            }
        //total subscribe tv channels
        val allChannels = baseChannels + additionalChannels
        // The request needs a selected speed, or first() throws. Router, box and number tariff
        // codes missing from the items are sent as empty strings. Selected channel packages go as
        // "BASE" entries and enabled subscriptions as "TVOD" entries.
        return ConstructorBody(
            account = accountNumber,
            ctns = ctnList,
            discountInfo = "",
            pricePlan = mainProductSoc,
            routerRentDiscount = "",
            routerRentSoc = homeRouter,
            stbRentDiscount = "",
            stbRentSoc = rentTvBox,
            tvs = allChannels,
        )
    }

    /**
     * A successful order replaces the whole state with PricePlanActivated. A failed one replaces
     * it with an error state, which ends the loading flag together with the Success state.
     */
    private suspend fun createOrder() {
        updateSuccessState { copy(isLoading = true) }
        // The use case reports no HTTP code, so every failure ends in the generic error.
        when (connectFmcConstructorUseCase.execute(getConstructorRequestBody())) {
            ConnectFmcConstructorUseCase.Result.Success -> updateState { FmcConstructorState.PricePlanActivated }
            ConnectFmcConstructorUseCase.Result.Error -> defineError(HttpURLConnection.HTTP_BAD_REQUEST)
        }
    }

    /**
     * Starts a load unless one is still running, so repeated calls while loading are no-ops.
     */
    fun onLoadData() {
        if (loadJob?.isActive == true) return
        loadJob =
            viewModelScope.launch {
                loadData()
            }
    }

    /**
     * Shows Loading at once. If an earlier load is still active, no new load starts, and that
     * running load fills in the data.
     */
    override fun onReload() {
        updateState { Loading }
        onLoadData()
    }
}
