/*
 * Renders the price plan constructor screen in Compose from a single FmcConstructorState. The
 * top-level function shows a spinner, the editable plan, an activation screen or an error screen,
 * and the error's button action depends on the error kind. The editable plan is a modal bottom
 * sheet that wraps a Scaffold. Its LazyColumn shows one animated card per item (home internet,
 * mobile connection, home TV), chosen by item type and by the item's Step, and its bottom bar
 * shows the summed monthly cost. Card actions are sent to listener callbacks, and pressing
 * continue reports the current selections to analytics before the listener is told.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import my.beeline.hub.analytics.FmcConstructorAnalytics
import my.beeline.hub.design.component.CircularProgress
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.weldetec.constructor.fmc.component.BottomSheetContent
import my.beeline.hub.ui.weldetec.constructor.fmc.component.FmcConstructorErrorScreen
import my.beeline.hub.ui.weldetec.constructor.fmc.component.FmcConstructorSnackbarHost
import my.beeline.hub.ui.weldetec.constructor.fmc.component.HomeInternetSpeedEdit
import my.beeline.hub.ui.weldetec.constructor.fmc.component.HomeInternetStepDone
import my.beeline.hub.ui.weldetec.constructor.fmc.component.MobileConnectionEdit
import my.beeline.hub.ui.weldetec.constructor.fmc.component.MobileConnectionInfo
import my.beeline.hub.ui.weldetec.constructor.fmc.component.MobileConnectionStepDone
import my.beeline.hub.ui.weldetec.constructor.fmc.component.PricePlanActivated
import my.beeline.hub.ui.weldetec.constructor.fmc.component.TvChannelPricePlan
import my.beeline.hub.ui.weldetec.constructor.fmc.component.PricePlanCostBottomBar
import my.beeline.hub.ui.weldetec.constructor.fmc.component.TvBoxRentComponent
import my.beeline.hub.ui.weldetec.constructor.fmc.component.TvChannelsList
import my.beeline.hub.ui.weldetec.constructor.fmc.component.TvSubscriptions
import my.beeline.hub.ui.weldetec.constructor.fmc.utils.sumOfOrNull

/**
 * Entry point that picks the whole screen from state. It needs an FmcConstructorListener that also
 * serves as the HomeInternetListener, MobileConnectionListener and HomeTvListener the cards ask
 * for, since the same object is passed on to all of them.
 */
@Composable
internal fun FmcPricePlanConstructorScreen(
    localizationManager: LocalizationManager,
    state: FmcConstructorState,
    fmcConstructorListener: FmcConstructorListener,
    fmcConstructorAnalytics: FmcConstructorAnalytics,
) {
    // The sheet state and scope are created once, above the branch, and the same pair goes to both
    // ModalBottomSheetLayout and its sheet content, so code inside BottomSheetContent can open or
    // hide the very sheet it is drawn in.
    val modalState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()
    when (state) {
        is FmcConstructorState.Loading -> {
            CircularProgress()
        }
        is FmcConstructorState.Success -> {
            // While a Success state is still loading, the sheet layout and its list leave
            // composition. Any state remembered inside them, such as the scroll position, starts
            // fresh when loading ends.
            if (state.isLoading) {
                CircularProgress()
            } else {
                ModalBottomSheetLayout(
                    sheetContent = {
                        FmcConstructorBottomSheetContent(modalState, coroutineScope, state, fmcConstructorListener)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    sheetState = modalState,
                    sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                ) {
                    FmcConstructorContent(localizationManager, state, fmcConstructorListener, fmcConstructorAnalytics)
                }
            }
        }
        is FmcConstructorState.PricePlanActivated -> {
            PricePlanActivated(localizationManager, fmcConstructorListener::goToMain)
        }
        is FmcConstructorState.Error.LoginSuspend -> {
            // Each error kind gets its own way out: LoginSuspend goes to diagnostics,
            // OrderAlreadyHas and DailyUpdateLimit go back to main, and Undefined asks the
            // listener to reload.
            FmcConstructorErrorScreen(state.error, fmcConstructorListener::goToDiagnostic)
        }
        is FmcConstructorState.Error.OrderAlreadyHas -> {
            FmcConstructorErrorScreen(state.error, fmcConstructorListener::goToMain)
        }
        is FmcConstructorState.Error.Undefined -> {
            FmcConstructorErrorScreen(state.error, fmcConstructorListener::onReload)
        }
        is FmcConstructorState.Error.DailyUpdateLimit -> {
            FmcConstructorErrorScreen(state.error, fmcConstructorListener::goToMain)
        }
    }
}

@Composable
private fun FmcConstructorBottomSheetContent(
    state: ModalBottomSheetState,
    scope: CoroutineScope,
    success: FmcConstructorState.Success,
    listener: FmcConstructorListener,
) {
    // Keeps the sheet content at least 1 dp tall so ModalBottomSheetLayout always has a non-zero
    // sheet height to measure, even when BottomSheetContent draws nothing.
    Column(modifier = Modifier.defaultMinSize(minHeight = 1.dp)) {
        BottomSheetContent(state, scope, success.items, listener)
    }
}

@Composable
private fun FmcConstructorContent(
    manager: LocalizationManager,
    success: FmcConstructorState.Success,
    listener: FmcConstructorListener,
    analytics: FmcConstructorAnalytics,
) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    // derivedStateOf gives a new value only when the first visible index crosses zero, so readers
    // are not invalidated on every scroll offset change.
    val isScrolled = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

    // The constant key makes this effect run once each time the content enters composition. If the
    // list is already past its first item at that moment, it jumps back to the top.
    LaunchedEffect(1) {
        if (isScrolled.value) {
            coroutineScope.launch { listState.scrollToItem(0) }
        }
    }

    Scaffold(
        scaffoldState = scaffoldState,
        bottomBar = {
            BottomBarContent(success, manager, listener) {
                // Called before listener.onContinueButtonClick inside BottomBarContent, so
                // analytics sees the selections as they were before the listener acts.
                sendAnalytics(success, analytics)
            }
        },
        snackbarHost = {
            FmcConstructorSnackbarHost(manager, scaffoldState.snackbarHostState, coroutineScope, scaffoldState, success.items)
        },
        backgroundColor = Color(0xFFF1F1F4),
    ) { paddingValues ->
        LazyColumn(modifier = Modifier.padding(paddingValues), state = listState) {
            items(success.items) { item ->
                ExpandableCard(manager, item, listener)
            }
        }
    }
}

@Composable
private fun ExpandableCard(
    manager: LocalizationManager,
    item: FmcConstructorItem,
    listener: FmcConstructorListener,
) {
    // A card shows its body for every step except WAIT. Leaving or reaching WAIT plays the expand
    // or collapse animation in CardContent.
    val expanded = item.step != Step.WAIT
    // Vertical padding per item type and step, in dp. Home internet gets 4 in EDIT or DONE and 0
    // otherwise. Mobile connection is the reverse, for example 0 in EDIT and 4 in INFO or WAIT.
    // Home TV gets 4 only in WAIT. Because the when is used as a value, the compiler demands one
    // branch for each of the item types.
    val padding = when (item) {
        is HomeInternetItem -> if (item.step == Step.EDIT || item.step == Step.DONE) 4 else 0
        is MobileConnectionItem -> if (item.step == Step.EDIT || item.step == Step.DONE || item.step == Step.UNAVAILABLE_EXPANDED) 0 else 4
        is HomeTvItem -> if (item.step == Step.WAIT) 4 else 0
    }

    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = padding.dp),
        elevation = 0.dp,
    ) {
        CardContent(manager = manager, visible = expanded, item = item, listener = listener)
    }
}

@Composable
private fun CardContent(
    manager: LocalizationManager,
    visible: Boolean = true,
    item: FmcConstructorItem,
    listener: FmcConstructorListener,
) {
    // The four transitions are remembered so recomposition reuses the same objects. Entering plays
    // the 300 ms expand together with the fade-in, and leaving plays the 300 ms shrink together
    // with the fade-out.
    val fadeInTransition = remember { fadeIn(animationSpec = TweenSpec(durationMillis = 300, easing = FastOutLinearInEasing)) }
    val expandTransition = remember { expandVertically(animationSpec = tween(durationMillis = 300)) }
    val fadeOutTransition = remember { fadeOut(animationSpec = TweenSpec(durationMillis = 300, easing = LinearOutSlowInEasing)) }
    val shrinkTransition = remember { shrinkVertically(animationSpec = tween(durationMillis = 300)) }

    AnimatedVisibility(
        visible = visible,
        enter = expandTransition + fadeInTransition,
        exit = shrinkTransition + fadeOutTransition,
    ) {
        // The content is chosen again on each recomposition, so a card that changes step while
        // visible swaps its body without replaying the visibility animation.
        when (item) {
            is HomeInternetItem -> HomeInternetContent(manager, item, listener)
            is MobileConnectionItem -> MobileConnectionContent(manager, item, listener)
            is HomeTvItem -> HomeTvContent(manager, item, listener)
        }
    }
}

@Composable
private fun HomeInternetContent(
    manager: LocalizationManager,
    item: HomeInternetItem,
    listener: HomeInternetListener,
) {
    // Only the first selected speed is read. If none is selected, the speed value and unit are
    // null.
    val selectedSpeed = item.internetSpeed.firstOrNull { it.selected }
    val speedValue = selectedSpeed?.value
    val speedUnit = selectedSpeed?.unit
    val hasRouter = item.router != null
    val router = item.router
    // DONE shows a summary whose change button goes to onInternetSpeedChangeButtonClick. Every
    // other step, including WAIT while the card collapses, shows the editor.
    if (item.step == Step.DONE) {
        HomeInternetStepDone(
            item.bottomTitle,
            manager.getString("fmc_constructor_internet_speed"),
            manager.getString("fmc_constructor_edit_title"),
            listener::onInternetSpeedChangeButtonClick,
        )
    } else {
        // With no router, showRentedDevice is false and all three rent fields are null.
        HomeInternetSpeedEdit(
            internetSpeedCardPlan = item.internetSpeed,
            internetSpeedBottomTitle = item.bottomTitle,
            onCardClick = listener::onInternetSpeedCardClick,
            showRentedDevice = hasRouter,
            rentedTitle = router?.title,
            rentedDescription = router?.description,
            rentedPrice = router?.price?.title,
            onRentRouterClick = listener::onRentRouterClick,
        )
    }
}

@Composable
private fun MobileConnectionContent(
    manager: LocalizationManager,
    item: MobileConnectionItem,
    listener: MobileConnectionListener,
) {
    // The UNAVAILABLE steps show the info block with an empty message. These checks are separate
    // ifs, but the steps they test cannot overlap, so at most one block is drawn, and WAIT draws
    // nothing.
    if (item.step == Step.UNAVAILABLE || item.step == Step.UNAVAILABLE_EXPANDED) {
        MobileConnectionInfo(manager, "", item.step)
    }
    // INFO offers an action that adds a number through onAddMsisdnButtonClick.
    if (item.step == Step.INFO) {
        MobileConnectionInfo(
            manager,
            manager.getString("fmc_constructor_msisdn_not_add"),
            item.step,
            true,
            { listener.onAddMsisdnButtonClick(true) },
        )
    }
    // EDIT wires number choice to the price plan sheet and sends adding, removing and applying
    // numbers to their own listener calls.
    if (item.step == Step.EDIT) {
        MobileConnectionEdit(
            manager = manager,
            item = item,
            onMsisdnSelected = listener::onPricePlanSheetOpenClick,
            onAddMsisdn = listener::onAddMsisdnButtonClick,
            onRemoveMsisdn = listener::onDeleteMsisdnButtonClick,
            onApply = listener::onAddNewMsisdn,
        )
    } else if (item.step == Step.DONE) {
        MobileConnectionStepDone(
            item,
            manager.getString("fmc_constructor_edit_title"),
            listener::onMobileConnectionChangeButtonClick,
        )
    }
}

@Composable
private fun HomeTvContent(
    manager: LocalizationManager,
    item: HomeTvItem,
    listener: HomeTvListener,
) {
    val fadeInTransition = remember { fadeIn(animationSpec = TweenSpec(durationMillis = 300, easing = FastOutLinearInEasing)) }
    val expandTransition = remember { expandVertically(animationSpec = tween(durationMillis = 300)) }
    val fadeOutTransition = remember { fadeOut(animationSpec = TweenSpec(durationMillis = 300, easing = LinearOutSlowInEasing)) }
    val shrinkTransition = remember { shrinkVertically(animationSpec = tween(durationMillis = 300)) }

    // The TV price plan card is always drawn, whatever the step. Only the channel section below it
    // follows isTvChannelOff.
    TvChannelPricePlan(item, listener::onTvChannelPricePlanCardClick)
    // Channel and subscription choice is shown only while TV is switched on
    AnimatedVisibility(
        visible = !item.isTvChannelOff,
        enter = expandTransition + fadeInTransition,
        exit = shrinkTransition + fadeOutTransition,
    ) {
        HomeTvChannelsContent(item, manager, listener)
    }
}

/**
 * Reports only items in the EDIT step, so collapsed or finished sections send nothing. Each item
 * type maps to one analytics call, and an internet item with no selected speed is skipped.
 */
private fun sendAnalytics(success: FmcConstructorState.Success, analytics: FmcConstructorAnalytics) {
    success.items.map { item ->
        when (item) {
            is HomeInternetItem -> {
                val speed = item.internetSpeed.firstOrNull { it.selected }?.value?.toInt()
                if (item.step == Step.EDIT && speed != null) {
                    analytics.fmcConstructorSpeedSelected(speed)
                }
            }
            is MobileConnectionItem -> {
                // The number count is taken from the msisdn list as it is, so an empty list
                // reports 0.
                val msisdnCount = item.msisdn.size
                if (item.step == Step.EDIT) {
                    analytics.fmcConstructorMobileConnectionSelected(msisdnCount)
                }
            }
            is HomeTvItem -> {
                val channel = item.tvChannel.firstOrNull { it.selected }
                // Counts only enabled subscriptions. For example, three subscriptions with two
                // enabled report 2.
                val subscriptionCount = item.tvSubscription.filter { it.isEnabled }.size
                if (item.step == Step.EDIT) {
                    // Bee TV Plus channels are reported with a trailing "+"
                    val channelName = if (channel?.isBrireTecPlus == true) {
                        channel?.value + "+"
                    } else {
                        channel?.value ?: ""
                    }
                    analytics.fmcConstructorTvSelected(subscriptionCount, channelName)
                }
            }
        }
    }
}

@Composable
private fun BottomBarContent(
    success: FmcConstructorState.Success,
    manager: LocalizationManager,
    listener: FmcConstructorListener,
    onContinue: () -> Unit,
) {
    // The per-item costs are combined by sumOfOrNull. A null total is shown as 0. Otherwise toInt
    // is applied, so a total of 7990.0 appears as 7990 followed by the currency sign.
    val total = success.items.sumOfOrNull { it.totalCost }
    PricePlanCostBottomBar(
        priceTitle = "${total?.toInt() ?: 0} \u20b8",
        description = manager.getString("fmc_constructor_price_per_month"),
        buttonTitle = manager.getString("fmc_constructor_continue_title"),
        onContinueButtonClick = {
            onContinue()
            listener.onContinueButtonClick()
        },
    )
}

@Composable
private fun HomeTvChannelsContent(item: HomeTvItem, manager: LocalizationManager, listener: HomeTvListener) {
    // The URL of the first selected channel, or an empty string if none is selected. It is read at
    // composition and captured by the list click lambda, so a click uses the URL of the last
    // composed selection.
    val url = item.tvChannel.firstOrNull { it.selected }?.url.orEmpty()
    Column(modifier = Modifier.fillMaxWidth()) {
        TvChannelsList(manager.getString("fmc_constructor_channel_list_title")) { listener.onTvChannelListClick(url) }
        // The rent choice, the quantity click and the info click all go to separate listener
        // calls. Whether rent is needed comes only from item.isTvBoxNeedRent, so the choice
        // changes on screen only after state is updated.
        TvBoxRentComponent(
            item = item.availableRentTvBox,
            title = manager.getString("fmc_constructor_tv_box_title"),
            description = manager.getString("fmc_constructor_tv_box_description"),
            withoutRentText = manager.getString("fmc_constructor_tv_box_not_need"),
            needRentText = manager.getString("fmc_constructor_tv_box_need"),
            tvBoxRentNeeded = item.isTvBoxNeedRent,
            onClickRentTvBox = listener::onTvBoxRentNeedClick,
            onWithoutRentTvBoxClick = listener::onTvBoxRentNotNeedClick,
            onClickNeedTvBoxInfo = listener::onTvBoxRentNeedInfoClick,
            onTvBoxRentQuantityClick = listener::onTvBoxRentQuantityClick,
        )
        // Subscription toggles go to onSubscribeChange. Their enabled flags are what sendAnalytics
        // counts when continue is pressed.
        TvSubscriptions(item.tvSubscriptionTitle, item.tvSubscription, listener::onSubscribeChange)
    }
}
