/*
 * Holds and updates the state of a step-by-step plan builder made of home internet, TV and mobile
 * connection items, and serves as the UI's callback target. Nearly every callback goes through
 * updateSuccessState, so it changes the screen only while the state is
 * FmcConstructorState.Success. handleCheckError can replace that state with an error state, and
 * later updates then do nothing. updateItemStates moves items through their steps by marking the
 * EDIT item DONE and opening the next one. Mobile number rows are validated locally in
 * buildItemErrors, then through checkCtnRepository for edited numbers, and the results land in
 * networkError.
 */
package app.fmc.constructor

import my.beeline.hub.data.models.auth.AccountInfo
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.dashboard3.ChangePricePlanUseCase
import weldetec.FmcConstructorCheckCtnUseCase
import weldetec.FmcConstructorUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import localization.Translator
import logging.Logger
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.main.DashboardScreen
import my.beeline.hub.ui.main.offers.priceplan.own.MyPricePlanScreen
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsScreen
import navigation4.Router
import payment3.CloseScreenEvent
import phone.mask2.WifiMode
import my.beeline.hub.ui.weldetec.constructor.fmc.FmcConstructorState

/**
 * Implements PricePlanConstructorCallbacks, so the overridden methods below are entry points
 * called by the UI, while the internal members stay reachable from the same module.
 */
class FmcConstructorViewModel(
    internal val constructorRepository: FmcConstructorUseCase,
    private val checkCtnRepository: FmcConstructorCheckCtnUseCase,
    private val resourceManager: Translator,
    private val accountInfo: AccountInfo,
    private val preferences: Preferences,
    internal val router: Router,
    internal val weldeTecPreferences: WeldeTecPreferences,
    private val changePricePlanUseCase: ChangePricePlanUseCase,
) : BaseViewModel<FmcConstructorState>(), PricePlanConstructorCallbacks {

    /**
     * Keeps the running validation coroutine so ensureLoaded can refuse to start a second one
     * while it is still active.
     */
    private var loadJob: Job? = null

    override fun initialState(): FmcConstructorState = FmcConstructorState.LoadingState

    /**
     * Starts validation only when no earlier job is active, so repeated calls during a check share
     * one network request instead of racing to write networkError.
     */
    fun ensureLoaded() {
        if (loadJob?.isActive == true) return
        loadJob = viewModelScope.launch { applyItemErrors() }
    }

    /**
     * If buildItemErrors switched the state to an error through handleCheckError,
     * updateSuccessState finds no Success state and the map is dropped.
     */
    private suspend fun applyItemErrors() {
        val newMap = buildItemErrors()
        updateSuccessState { state ->
            state.copy(networkError = newMap)
        }
    }

    /**
     * Errors are checked in a fixed priority: empty numbers first, then missing price plans, then
     * duplicates, and only if all pass the network check. The result is keyed by the number
     * string, so rows sharing the same text collapse into a single entry.
     */
    private suspend fun buildItemErrors(): Map<String, MsisdnState.MsisdnValidation> {
        // Only the first item in EDIT step is validated, and only when it is a
        // MobileConnectionItem; in any other case no errors are reported.
        val itemToValidate = (currentState as FmcConstructorState.Success).items.firstOrNull { it.step == ViewState.EDIT } as? MobileConnectionItem
            ?: return emptyMap()

        val msisdns = itemToValidate.msisdn
        return when {
            msisdns.any { it.msisdn.isEmpty() } -> msisdns.filter { it.msisdn.isEmpty() }.associate {
                it.msisdn to MsisdnState.MsisdnValidation.MsisdnEmptyError(
                    resourceManager.translate("fmc_construtor_msisdn_empty_error")
                )
            }

            // Reached only when no number is empty; every row still lacking a plan gets a
            // PricePlanEmptyError.
            msisdns.any { it.pricePlan == null } -> msisdns.filter { it.pricePlan == null }.associate {
                it.msisdn to MsisdnState.MsisdnValidation.PricePlanEmptyError(0)
            }

            // For duplicates, only rows the user touched (isEdited) or may remove are flagged.
            // Example: two rows "701", one edited and one not, give a single DuplicateError keyed
            // "701", since both rows share that key.
            msisdns.groupingBy { it.msisdn }.eachCount().values.any { it > 1 } -> msisdns.filter { errorItem -> (errorItem.isAllowedRemove || errorItem.isEdited) && msisdns.count { it.msisdn == errorItem.msisdn } > 1 }
                .associate {
                    it.msisdn to MsisdnState.MsisdnValidation.DuplicateError(
                        resourceManager.translate("fmc_constructor_msisdn_duplicate_error")
                    )
                }

            else -> {
                // Only edited numbers are sent to the server; untouched rows are assumed to have
                // been checked already, and with no edits there is no request.
                val edited = msisdns.filter { it.isEdited }
                if (edited.isNotEmpty()) {
                    when (val result = checkCtnRepository.checkCtnStatus(edited.mapTo(mutableListOf()) { it.msisdn })) {
                        is FmcConstructorCheckCtnUseCase.CheckResult.Success -> {
                            // Every returned status whose message is not "OK" becomes a
                            // CheckMsisdnError carrying that message, keyed by the ctn from the
                            // response rather than the local row.
                            result.status
                                .filter { it.message != "OK" }
                                .associate { it.ctn to MsisdnState.MsisdnValidation.CheckMsisdnError(it.message) }
                        }

                        is FmcConstructorCheckCtnUseCase.CheckResult.Error -> {
                            // The error code replaces the whole screen state, so the empty map
                            // returned here is never shown.
                            handleCheckError(result.errorCode)
                            emptyMap()
                        }
                    }
                } else {
                    emptyMap()
                }
            }

        }
    }

    /**
     * Wraps updateState so that blocks run only on a Success state; on loading or error states the
     * state is kept as it is.
     */
    private fun updateSuccessState(block: (FmcConstructorState.Success) -> FmcConstructorState.Success) {
        updateState {
            if (this is FmcConstructorState.Success) block(this) else this
        }
    }

    /**
     * Sums the cost of every row that has a price plan. Example: costs 3000 and 2500 give 5500.0.
     * With no priced rows, reduceOrNull yields null, which clears totalCost. Items other than
     * mobile connection items are returned unchanged.
     */
    private fun PlanOption.withTotalPrice(): PlanOption {
        return if (this is MobileConnectionItem) {
            val totalCost = this.msisdn.mapNotNull { it.pricePlan?.cost?.toDouble() }.reduceOrNull { l1, l2 -> l1 + l2 }
            copy(totalCost = totalCost)
        } else {
            this
        }
    }

    /**
     * Maps the check error code to one of three full-screen error states: 422 gives
     * LoginSuspendError, 409 gives OrderAlreadyHasError, and any other value, null included, gives
     * UndefinedError. Each takes its title, subtitle and button text from the translator.
     */
    internal fun handleCheckError(code: Int?) {
        val errorState = when (code) {
            422 -> FmcConstructorState.ProductsError.LoginSuspendError(
                FmcConstructorError(
                    code = ConstructorErrorType.LOGIN_SUSPEND,
                    title = resourceManager.translate("fmc_constructor_status_err"),
                    subtitle = resourceManager.translate("fmc_constructor_status_err_desc"),
                    buttonText = resourceManager.translate("fmc_constructor_diagnostic_link")
                )
            )
            409 -> FmcConstructorState.ProductsError.OrderAlreadyHasError(
                FmcConstructorError(
                    code = ConstructorErrorType.ORDER_ALREADY,
                    title = resourceManager.translate("fmc_constructor_order_err"),
                    subtitle = resourceManager.translate("fmc_constructor_order_err_desc"),
                    buttonText = resourceManager.translate("to_main")
                )
            )
            else -> FmcConstructorState.ProductsError.UndefinedError(
                FmcConstructorError(
                    code = ConstructorErrorType.UNDEFINED,
                    title = resourceManager.translate("fmc_constructor_loading_error_title"),
                    subtitle = resourceManager.translate("fmc_constructor_loading_error_subtitle"),
                    buttonText = resourceManager.translate("fmc_constructor_loading_error_button_title")
                )
            )
        }
        // Sets the state directly rather than through updateSuccessState, so the Success state and
        // its items are discarded.
        updateState { errorState }
    }

    /**
     * Advances the wizard by one step. Example: for [DONE, EDIT, UNAVAILABLE, WAIT] the EDIT index
     * is 1 and the UNAVAILABLE index is 2, so the next index is 3. Item 1 becomes DONE, item 2
     * becomes UNAVAILABLE_EXPANDED and item 3 becomes EDIT. For [DONE, DONE, EDIT] the next index
     * 3 is past the end, so no step changes and only the TV item gets the create-order dialog.
     */
    internal fun updateItemStates(list: List<PlanOption>): List<PlanOption> {
        val currentEditPosition = list.indexOfFirst { it.step == ViewState.EDIT }
        val unavailableItemPosition = list.indexOfFirst { it.step == ViewState.UNAVAILABLE }

        val nextEditPosition = when {
            // With no EDIT item, currentEditPosition is -1, so the next position is 0 or 1 and the
            // first matching index is opened for editing.
            unavailableItemPosition == -1 -> currentEditPosition + 1
            else -> currentEditPosition + 2
        }

        return list.mapIndexed { index, item ->
            when {
                // No step is left to edit: offer to create the order
                nextEditPosition > list.lastIndex -> when (item) {
                    is HomeInternetItem -> item
                    is HomeTvItem -> item.copy(
                        bottomSheetState = DialogState.ExpandedDialog(
                            title = resourceManager.translate("fmc_constructor_activate_price_plan"),
                            message = resourceManager.translate("fmc_constructor_activate_price_plan_description"),
                            flowAction = OrderStep.CREATE_ORDER,
                            positiveBtnText = resourceManager.translate("yes"),
                            negativeBtnText = resourceManager.translate("no"),
                        )
                    )

                    is MobileConnectionItem -> item
                }

                else -> {
                    // Because -1 never equals a list index, the missing EDIT or UNAVAILABLE
                    // positions leave items untouched in this check.
                    val step = when (index) {
                        currentEditPosition -> ViewState.DONE
                        unavailableItemPosition -> ViewState.UNAVAILABLE_EXPANDED
                        nextEditPosition -> ViewState.EDIT
                        else -> item.step
                    }
                    // Leaving a step resets every mobile row to IdleMsisdn and closes any expanded
                    // dialog, so validation marks from the step just left do not carry over.
                    when (item) {
                        is HomeInternetItem -> item.copy(step = step)
                        is MobileConnectionItem -> item.copy(
                            step = step,
                            msisdn = item.msisdn.map { it.copy(state = MsisdnState.IdleMsisdn) },
                            bottomSheetState = if (item.bottomSheetState is DialogState.ExpandedDialog) {
                                DialogState.HiddenDialog
                            } else {
                                item.bottomSheetState
                            }
                        )

                        is HomeTvItem -> item.copy(step = step)
                    }
                }
            }
        }
    }

    /**
     * Opens the dashboard through the router.
     */
    override fun openMainScreen() {
        router.navigate(DashboardScreen())
    }

    /**
     * Sends CloseScreenEvent(false) through the router rather than a dedicated support screen
     * object.
     */
    override fun openSupportScreen() {
        router.navigate(CloseScreenEvent(false))
    }

    /**
     * Order matters here. updateTariffPrices recomputes SOCs and clears selected on each known
     * speed, and only then does getInternetSpeedPriceList mark the clicked value as selected. It
     * also clears shouldShowInternetPriceList.
     */
    override fun onItemClick(item: InternetSpeed) {
        updateSuccessState { state ->
            val newList = state.items.map { updateTariffPrices(it) }
            state.copy(
                shouldShowInternetPriceList = null,
                selectedInternetSpeed = item,
                items = getInternetSpeedPriceList(item, newList)
            )
        }
    }

    /**
     * Puts the chosen plan on the row at targetMsisdnIndex of the EDIT mobile item, then moves the
     * target one row on. When the sheet is collapsed or there is no EDIT mobile item, the target
     * is cleared instead.
     */
    override fun onPricePlanSelected(expanded: Boolean, availableFmcPricePlan: AvailableFmcPricePlan) {
        updateSuccessState { state ->
            val selectedStep = state.items.firstNotNullOfOrNull { if (it.step == ViewState.EDIT) it as? MobileConnectionItem else null }
            if (expanded && selectedStep != null) {
                val itemToUpdate = state.items.firstOrNull { it == selectedStep }
                // indexToUpdate is the targeted row index, and it is compared below against row
                // indexes inside msisdn.
                val indexToUpdate = state.targetMsisdnIndex

                // A row counts as edited only while networkError from the previous state is empty.
                // It keeps an existing validation state and otherwise waits for a check.
                val updatedConnectionIItem = (itemToUpdate as? MobileConnectionItem)?.msisdn?.mapIndexed { index, item ->
                    if (indexToUpdate == index) {
                        item.copy(
                            pricePlan = availableFmcPricePlan,
                            isEdited = index == state.targetMsisdnIndex && !(state.networkError != null && state.networkError.isNotEmpty()),
                            state = (item.state as? MsisdnState.MsisdnValidation)?.let { item.state } ?: MsisdnState.WaitCheckState
                        )
                    } else {
                        item
                    }
                }
                val isEdited = updatedConnectionIItem?.any { it.isEdited } ?: false
                val isEmpty = updatedConnectionIItem?.any { it.msisdn.isEmpty() } ?: false
                val pricePlanIsEmpty = updatedConnectionIItem?.any { it.pricePlan == null } ?: false
                val t = updatedConnectionIItem?.groupingBy { it.msisdn }?.eachCount()?.values?.any { count -> count > 1 } ?: false
                // True only when no row is empty, no number repeats, every row has a plan and at
                // least one row was edited; this value is stored in hasEmptyFields.
                val fullValid = !isEmpty && !t && !pricePlanIsEmpty && isEdited

                val updatedItems = state.items.map { currentItem ->
                    if (currentItem == selectedStep) {
                        val connectionItem = (currentItem as MobileConnectionItem)
                        connectionItem.copy(msisdn = updatedConnectionIItem ?: emptyList())
                    } else {
                        currentItem
                    }
                }

                // networkError is cleared, and a null targetMsisdnIndex stays null after plus(1).
                state.copy(
                    items = updatedItems,
                    networkError = mapOf(),
                    hasEmptyFields = fullValid,
                    targetMsisdnIndex = state.targetMsisdnIndex?.plus(1)
                )
            } else {
                state.copy(targetMsisdnIndex = null)
            }
        }
    }

    /**
     * Two separate updates run in order: first the channel is staged in shouldActivateTvChannel,
     * then the wizard is advanced with updateItemStates on the resulting items.
     */
    override fun onTvChannelClick(tvChannel: TvChannel) {
        updateSuccessState {
            it.copy(
                shouldActivateTvChannel = SubscriptionViewModel(tvChannel = tvChannel)
            )
        }
        updateSuccessState {
            it.copy(
                items = updateItemStates(it.items)
            )
        }
    }

    /**
     * Rewrites the row at index in the first EDIT mobile item. The row is always marked edited,
     * and it may be removed only when the field is not enabled.
     */
    override fun onMsisdnChanged(msisdn: String, index: Int, enabled: Boolean) {
        updateSuccessState { state ->
            val itemToUpdate = (state.items.firstOrNull { it.step == ViewState.EDIT } as? MobileConnectionItem)?.let { item ->
                val updatedList = item.msisdn.mapIndexed { listIndex, item ->
                    if (listIndex == index) {
                        // State precedence: an empty number becomes an empty error at once.
                        // Otherwise, while networkError holds entries the old state is kept.
                        // Otherwise a changed number waits for a new check and an unchanged one
                        // keeps its state.
                        item.copy(
                            msisdn = msisdn,
                            state = if (msisdn.isEmpty()) {
                                MsisdnState.MsisdnValidation.MsisdnEmptyError(
                                    resourceManager.translate("fmc_construtor_msisdn_empty_error")
                                )
                            } else if (state.networkError != null && state.networkError.isNotEmpty()) {
                                item.state
                            } else {
                                if (msisdn != item.msisdn) MsisdnState.WaitCheckState else item.state
                            },
                            isAllowedRemove = !enabled,
                            isEdited = true
                        )
                    } else {
                        item
                    }
                }

                val isEdited = updatedList.any { it.isEdited }
                val isEmpty = updatedList.any { it.msisdn.isEmpty() }
                val pricePlanIsEmpty = updatedList.any { it.pricePlan == null }
                val t = updatedList.groupingBy { it.msisdn }.eachCount().values.any { count -> count > 1 }
                // Same rule as in onPricePlanSelected, applied here to the item's own
                // hasEmptyFields.
                val fullValid = !isEmpty && !t && !pricePlanIsEmpty && isEdited

                item.copy(msisdn = updatedList, hasEmptyFields = fullValid)
            }

            // Every item in EDIT step is replaced with the updated copy, and networkError is
            // cleared because the numbers it referred to may have changed.
            val itemsToUpdate = state.items.map {
                if (itemToUpdate != null && it.step == ViewState.EDIT) {
                    itemToUpdate
                } else {
                    it
                }
            }
            state.copy(items = itemsToUpdate, networkError = mapOf())
        }
    }

    /**
     * Without edited rows, the EDIT mobile item's isStepUnavailable is toggled and its rows are
     * set to wait for a check. With edited rows, a warning dialog carrying OPEN_ANOTHER_EDIT is
     * shown instead, but only when the step is not already unavailable.
     */
    override fun onEditClick() {
        updateSuccessState { state1 ->
            val isEdited = (state1.items.firstNotNullOfOrNull { if (it.step == ViewState.EDIT) it as? MobileConnectionItem else null })?.msisdn?.any { item -> item.isEdited } ?: false

            val itemsToUpdate = if (!isEdited) {
                state1.items.map { item ->
                    when {
                        item is MobileConnectionItem && item.step == ViewState.EDIT -> {
                            item.copy(
                                isStepUnavailable = !item.isStepUnavailable,
                                msisdn = item.msisdn.map {
                                    it.copy(state = MsisdnState.WaitCheckState)
                                }
                            )
                        }

                        else -> item
                    }
                }
            } else {
                state1.items.map { item ->
                    when {
                        item is MobileConnectionItem && item.step == ViewState.EDIT && !item.isStepUnavailable -> {
                            item.copy(bottomSheetState = DialogState.ExpandedDialog(
                                title = resourceManager.translate("dialog_title_warning_text"),
                                message = resourceManager.translate("fmc_constructor_info_dialog_message"),
                                flowAction = OrderStep.OPEN_ANOTHER_EDIT,
                                positiveBtnText = resourceManager.translate("button_no_text"),
                                negativeBtnText = resourceManager.translate("button_yes_text")
                            ))
                        }
                        else -> item
                    }
                }
            }

            // In both cases TV channels are switched back on, TV dialogs are closed and no mobile
            // row may be removed afterwards.
            val items = itemsToUpdate.map {
                when (it) {
                    is HomeInternetItem -> it
                    is HomeTvItem -> it.copy(
                        isTvChannelOff = false,
                        bottomSheetState = DialogState.HiddenDialog
                    )
                    is MobileConnectionItem -> it.copy(msisdn = it.msisdn.map { item -> item.copy(isAllowedRemove = false) })
                }
            }

            state1.copy(
                items = items,
                networkError = mapOf()
            )
        }
    }

    /**
     * Hides the bottom sheet on every mobile and TV item.
     */
    override fun onDialogDismiss() {
        updateSuccessState {
            it.copy(items = it.items.map { item -> item.resetSelectedItem() })
        }
    }

    /**
     * Marks as selected exactly those speeds whose value equals the clicked speed; speeds in
     * non-internet items are untouched.
     */
    private fun getInternetSpeedPriceList(item: InternetSpeed, result: List<PlanOption>): List<PlanOption> {
        return result.map {
            when (it) {
                is HomeInternetItem -> {
                    it.copy(internetSpeed = it.internetSpeed.map { internetSpeed -> internetSpeed.copy(selected = internetSpeed.value == item.value) })
                }

                else -> it
            }
        }
    }

    /**
     * Opens details for the first fixed internet service in the cached dashboard whose offerId
     * matches the name of a WifiMode constant. If the dashboard or a match is missing, nothing
     * happens.
     */
    override fun onOfferDetailsClick() {
        val homeData = preferences.dashboard
        val data = homeData?.fixedInternedServices?.firstNotNullOfOrNull { service ->
            service.takeIf { s ->
                WifiMode.values().any {
                    it.name == (s.offerId ?: "")
                }
            }
        }
        if (data != null) {
            router.navigate(PricePlanDetailsScreen(data))
        }
    }

    /**
     * Navigation happens only when dashboard data is cached, even though that data is not passed
     * to the screen.
     */
    override fun openOwnPricePlan() {
        preferences.dashboard?.let {
            router.navigate(MyPricePlanScreen(null))
        }
    }

    /**
     * Uses reduceState rather than updateSuccessState, clearing the error and loading flags on a
     * Success state before validation is requested again.
     */
    override fun onRetryClick() {
        reduceState { state ->
            (state as? FmcConstructorState.Success)?.copy(
                isError = false,
                isLoading = false
            ) ?: state
        }
        // Has no effect while a previous validation job is still running.
        ensureLoaded()
    }

    /**
     * Two ordered updates: dialogs on every item except the tapped one are hidden, then totals are
     * recomputed on all items.
     */
    override fun onSelectItem(index: Int) {
        updateSuccessState {
            val itemsToUpdate = it.items.mapIndexed { mapIndex, item ->
                if (index == mapIndex) {
                    item
                } else {
                    item.resetSelectedItem()
                }
            }
            it.copy(items = itemsToUpdate)
        }
        updateSuccessState {
            it.copy(items = it.items.map { item -> item.withTotalPrice() })
        }
    }

    /**
     * Mobile and TV items close their bottom sheet; home internet items are returned unchanged.
     */
    internal fun PlanOption.resetSelectedItem(): PlanOption {
        return when (this) {
            is MobileConnectionItem -> copy(
                bottomSheetState = DialogState.HiddenDialog
            )
            is HomeTvItem -> copy(
                bottomSheetState = DialogState.HiddenDialog
            )
            else -> this
        }
    }

    /**
     * An internet item toggles only after a speed has been chosen, and a mobile item always
     * toggles. A TV item, like every item at another index, is returned unchanged.
     */
    override fun onItemExpand(index: Int) {
        updateSuccessState {
            val itemsToUpdate = it.items.mapIndexed { mappedIndex, item ->
                if (index == mappedIndex) {
                    if (item is HomeInternetItem && item.internetSpeed.any { speed -> speed.selected }) {
                        item.copy(isExpanded = item.isExpanded.not())
                    } else if (item is MobileConnectionItem) {
                        item.copy(isExpanded = item.isExpanded.not())
                    } else {
                        item
                    }
                } else {
                    item
                }
            }
            it.copy(
                items = itemsToUpdate,
                networkError = mapOf()
            )
        }
    }

    /**
     * Looks only at the first item in EDIT or WAIT step; the result is true only if that item is a
     * TV item with a selected channel whose channelCount is not 0.
     */
    private fun hasEnabledTvOption(): Boolean {
        val nextEditNeighbor = (currentState as FmcConstructorState.Success).items.filter { it.step == ViewState.EDIT || it.step == ViewState.WAIT }.firstOrNull() as? HomeTvItem
        return nextEditNeighbor != null && nextEditNeighbor.tvChannel.any { it.selected && it.channelCount != 0 }
    }

    private fun hasInternetSelected(): Boolean {
        // Takes the second item among EDIT, INFO and DONE. This gives false if fewer than two
        // such items exist.
        return (currentState as FmcConstructorState.Success).items
            .filter { it.step == ViewState.EDIT || it.step == ViewState.INFO || it.step == ViewState.DONE }.getOrNull(1)
            .let {
                // Also false when that second item is not a mobile connection item or has no
                // number rows.
                it is MobileConnectionItem && it.msisdn.isNotEmpty()
            }
    }

    /**
     * Sets the selected flag on the channel at index in every TV item and clears tvNetworkError.
     */
    override fun onTvSubscriptionToggled(index: Int, selected: Boolean) {
        Logger.log("TVSubs: $selected:: $index")
        updateSuccessState {
            it.copy(
                tvNetworkError = null,
                items = it.items.map { item ->
                    if (item is HomeTvItem) {
                        item.copy(tvChannel = item.tvChannel.mapIndexed { channelIndex, channel ->
                            if (channelIndex == index) channel.copy(selected = selected) else channel
                        })
                    } else {
                        item
                    }
                }
            )
        }
    }

    /**
     * Returns the soc of the first plan that matches, or null when the list is null or nothing
     * matches.
     */
    private fun findSoc(
        availablePricePlan: List<AvailablePricePlan>?,
        predicate: (AvailablePricePlan) -> Boolean
    ): String? = availablePricePlan?.firstNotNullOfOrNull {
        it.takeIf(predicate)?.soc
    }

    /**
     * Recalculates mainSoc only for speeds "100", "200", "300" and "500"; other speeds pass
     * through unchanged.
     */
    private fun updateSpeedSoc(internetSpeed: InternetSpeed): InternetSpeed {
        return if (internetSpeed.value in listOf("100", "200", "300", "500")) {
            // Plans come from the first map in availablePricePlan that has the speed as an Int
            // key, with all of its lists flattened together.
            val plans = internetSpeed.availablePricePlan.firstOrNull {
                it.containsKey(internetSpeed.value.toInt())
            }?.values?.flatten()

            // The SOC depends on speed and context. Example: speed "200" with no mobile selection
            // but a TV channel enabled gives "FMCBH200", while with neither it gives "FIX200".
            // Speed "300" always looks for "FMCPF_5PR", and the else branch can only be "500".
            val soc = when (internetSpeed.value) {
                "100" -> when {
                    hasInternetSelected() || hasEnabledTvOption() -> findSoc(plans) { if (hasInternetSelected()) it.soc == "FMCBH100" else it.soc == "TV_UNL100" }
                    else -> findSoc(plans) { it.soc == "UNLIM_100" }
                }

                "200" -> when {
                    hasInternetSelected() || hasEnabledTvOption() -> findSoc(plans) { it.soc == "FMCBH200" }
                    else -> findSoc(plans) { it.soc == "FIX200" }
                }

                "300" -> findSoc(plans) { it.soc == "FMCPF_5PR" }
                else -> when {
                    hasInternetSelected() || hasEnabledTvOption() -> findSoc(plans) { it.soc == "FMCBH500" }
                    else -> findSoc(plans) { it.soc == "FIX500" }
                }
            }.orEmpty()

            // Selection is cleared here, which is why callers that need a selected speed must mark
            // it afterwards.
            internetSpeed.copy(mainSoc = internetSpeed.mainSoc.withSoc(soc), selected = false)
        } else {
            internetSpeed
        }
    }

    /**
     * Runs updateSpeedSoc on every speed of a home internet item; other items are returned
     * unchanged.
     */
    fun updateTariffPrices(item: PlanOption): PlanOption {
        return if (item is HomeInternetItem) {
            val internetSpeed = item.internetSpeed.map(::updateSpeedSoc)

            item.copy(internetSpeed = internetSpeed)
        } else {
            item
        }
    }
}
