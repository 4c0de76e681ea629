/*
 * Renders the dashboard for the active tariff category. DashboardScreen collects the component's
 * states. From them it derives an animated sticky colour and a pull-refresh flag taken from the
 * sub-state that matches the category. It also creates two modal sheet states whose open actions
 * share one coroutine scope, and hosts its content inside a modal bottom sheet.
 * DashboardGeneralContent shows an error screen when the active category's sub-state carries error
 * data, and otherwise delegates to DashboardTeamsContent, which picks one content composable per
 * category. Every refresh path here calls component::onRefresh.
 */
package app.dashboard4

import androidx.compose.material.ExperimentalMaterialApi
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.zalderio.flycommons.ResultCallback
import app.compose.lambdas.BottomSheetSlot
import app.dashboard.DashboardAction
import app.dashboard.TariffCategory
import app.dashboard.agnostic.AgnosticDashboardContent
import app.callenia.dashboardContent
import app.dashboard.weldetec.WeldeTecDashboardContent
import app.di5.DashboardView
import app.popup.ModalSheetState
import app.popup.ModalSheetValue
import app.popup.rememberModalSheetState
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheet
import app.ui.actions.ActionRunner
import addressselection.LaunchCoroutineAction
import dashboard.content.TelcoDashboardContent
import obbefen.ui.ShowSheetAction
import header.HeaderRenderer
import kotlinx.coroutines.flow.Flow
import localization.Translator
import org.koin.compose.koinInject
import ui.dashboard.components.dashboardError

/**
 * Error checks run in order: mobile, fixed internet, then B2B. The first match renders the error
 * and returns early, so no dashboard content is composed. Each check pairs one sub-state's error
 * with its own category. For example, an error in the B2B state while the type is FIXED_INTERNET
 * is ignored, and the content still shows.
 */
@Composable
fun DashboardGeneralContent(
    component: DashboardView,
    bottomSheetSlot: BottomSheetSlot,
    gpsSheetState: ModalSheetState,
    retailSheetState: ModalSheetState,
    onAction: (DashboardAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // These values are delegated from Compose State, so reading them here makes this function
    // recompose when any of them changes.
    val tariffPartState by component.tariffPart.getState()
        .toStateValue()

    val weldeTecDashboardState by component.weldeTec.state
        .toStateValue()

    val calleNiaState by component.b2b.getState()
        .toStateValue()

    val dashboardState by component.getState()
        .toStateValue()

    if (tariffPartState.errorData != null && (dashboardState.type == TariffCategory.MOBILE || dashboardState.type == TariffCategory.MOBILE_FIXED_INTERNET_CONNECT)) {
        dashboardError(
            errorData = tariffPartState.errorData!!,
            onRefreshClick = remember(component) { component::onRefresh },
            modifier = null
        )
        return
    }

    if (weldeTecDashboardState.errorData != null && dashboardState.type == TariffCategory.FIXED_INTERNET) {
        dashboardError(
            errorData = weldeTecDashboardState.errorData!!,
            onRefreshClick = remember(component) { component::onRefresh },
            modifier = null
        )
        return
    }

    if (calleNiaState.errorData != null && dashboardState.type == TariffCategory.B2B) {
        dashboardError(
            errorData = calleNiaState.errorData!!,
            onRefreshClick = remember(component) { component::onRefresh },
            modifier = null
        )
        return
    }

    // Reached only when the active category has no error, with all arguments passed through
    // unchanged.
    DashboardTeamsContent(component, bottomSheetSlot, gpsSheetState, retailSheetState, onAction, modifier)
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DashboardScreen(
    component: DashboardView,
    onClick: (DashboardAction) -> Unit,
    modifier: Modifier = Modifier,
    headerEffectFlow: Flow<HeaderEffect>,
    headerRenderer: HeaderRenderer = koinInject(),
) {
    val context = LocalContext.current
    // Unlike the delegated values below, these two stay as State objects and are passed as such
    // into the sheet content and main content.
    val dashboardState = component.getState().toStateValue()
    val weldeTecDashboardState = component.weldeTec.state.toStateValue()
    val tariffPartState by component.tariffPart.getState().toStateValue()
    val calleNiaState by component.b2b.getState().toStateValue()
    val tariffPartStateStickyValueIdempotentHolder = component.tariffPart.sticky.state.toStateValue()
    val calleNiaStateStickyValueIdempotentHolder = component.b2b.sticky.state.toStateValue()

    // The tariff part's colours apply unless its notification is hidden; otherwise the B2B ones
    val tariffPartStickyNotification = tariffPartState.stickyNotification
    // If the tariff sticky value exists but its notification is hidden, and the B2B sticky value
    // is null, neither branch matches and the colour falls to Color.Unspecified.
    val stickyColor = if (tariffPartStateStickyValueIdempotentHolder.value != null && tariffPartStickyNotification != null && !tariffPartStickyNotification.isHidden) {
        hf.u_2.B0(tariffPartStateStickyValueIdempotentHolder.value!!.colors)
    } else if (calleNiaStateStickyValueIdempotentHolder.value != null) {
        hf.u_2.B0(calleNiaStateStickyValueIdempotentHolder.value!!.colors)
    } else {
        Color.Unspecified
    }

    // When stickyColor changes, the displayed colour animates from the previous value to the new
    // one instead of jumping.
    val stickyColorState = animateColorAsState(stickyColor, label = "")
    // The refresh flag follows the sub-state of the active category. Any other category, such as
    // AGNOSTIC, never shows as refreshing.
    val refreshing = when (dashboardState.value.type) {
        TariffCategory.MOBILE, TariffCategory.MOBILE_FIXED_INTERNET_CONNECT -> tariffPartState.isRefreshing
        TariffCategory.FIXED_INTERNET -> weldeTecDashboardState.value.isRefreshing
        TariffCategory.B2B -> calleNiaState.isRefreshing
        else -> false
    }

    // Pull-to-refresh calls the same component::onRefresh reference that the error screens use.
    val pullRefreshState = rememberPullRefreshState(refreshing, remember(component) { component::onRefresh })

    val lastOnscreenHeightDp = SpacerComponent.rememberScrollState()
    // The slot and the height state are created once and survive recomposition. The height starts
    // at 0.dp.
    val gpsSheetSlot = remember { BottomSheetSlot() }
    val networkAgreementOnscreenHeightDp = remember { mutableStateOf(0.dp) }

    // The activity result goes to a ResultCallback built with the component, and that callback is
    // remembered per component.
    val invalidateSticky = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        remember(component) { ResultCallback(29, component) }
    )
    // Both open actions share this scope, so coroutines they launch are cancelled when this
    // composable leaves composition.
    val demoActivationCoroutineScope = rememberCoroutineScope()
    val gpsSheetState = rememberModalSheetState(ModalSheetValue.Hidden)
    // skipHalfExpanded makes the retail sheet move only between hidden and fully expanded.
    val retailSheetState = rememberModalSheetState(ModalSheetValue.Hidden, skipHalfExpanded = true)
    // Each action is rebuilt only when the scope or its sheet state object changes.
    val gpsSheetRequestOpenAction = remember(demoActivationCoroutineScope, gpsSheetState) {
        ShowSheetAction(demoActivationCoroutineScope, gpsSheetState, 1)
    }
    val retailSheetRequestOpenAction = remember(demoActivationCoroutineScope, retailSheetState) {
        LaunchCoroutineAction(demoActivationCoroutineScope, retailSheetState, 2)
    }

    // The retail sheet state drives this sheet. The sheet content gets the activity launcher and
    // the retail open action, while the main content gets the remaining states and actions.
    InitiumModalBottomSheet(
        sheetContent = {
            ActivateViewModel(context, weldeTecDashboardState, invalidateSticky, retailSheetRequestOpenAction)
        },
        modifier = modifier,
        state = retailSheetState.state,
        content = {
            BirthDateLambda(
                gpsSheetState, component, dashboardState, gpsSheetRequestOpenAction, weldeTecDashboardState, pullRefreshState, lastOnscreenHeightDp, headerRenderer, headerEffectFlow, networkAgreementOnscreenHeightDp, gpsSheetSlot, stickyColorState, onClick, retailSheetState, tariffPartStateStickyValueIdempotentHolder, calleNiaStateStickyValueIdempotentHolder
            )
        }
    )
}

@Composable
fun DashboardTeamsContent(
    component: DashboardView,
    bottomSheetSlot: BottomSheetSlot,
    gpsSheetState: ModalSheetState,
    retailSheetState: ModalSheetState,
    onAction: (DashboardAction) -> Unit,
    modifier: Modifier
) {
    // Exactly one branch renders for each listed category. Only the FIXED_INTERNET branch receives
    // the sheet slot and both sheet states.
    val dashboardStateTeamsContentType by component.getState().toStateValue()
    when (dashboardStateTeamsContentType.type) {
        TariffCategory.MOBILE,
        TariffCategory.MOBILE_FIXED_INTERNET_CONNECT -> {
            TelcoDashboardContent.DashboardContent(
                messageLongPollHandler = component,
                tariffPart = component.tariffPart,
                onAction = onAction,
                modifier = modifier
            )
        }

        TariffCategory.FIXED_INTERNET -> {
            WeldeTecDashboardContent(
                dashboardComponent = component,
                bottomSheetSlot = bottomSheetSlot,
                gpsSheetState = gpsSheetState,
                retailSheetState = retailSheetState,
                translator = koinInject<Translator>(),
                onAction = onAction,
                modifier = modifier.testTag("FTTB_DASHBOARD_CONTAINER")
            )
        }

        TariffCategory.AGNOSTIC -> {
            AgnosticDashboardContent(
                component = component.agnostic,
                modifier = null,
                onAction = remember(onAction) { ActionRunner(21, onAction) }
            )
        }

        TariffCategory.B2B -> {
            // The component itself serves as the action handler for the B2B content.
            dashboardContent(
                onAction = component,
                component = component.b2b,
                modifier = modifier
            )
        }
    }
}
