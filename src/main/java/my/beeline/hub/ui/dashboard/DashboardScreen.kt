/*
 * Renders the dashboard as a Scaffold whose top bar, header and body are all driven by one
 * DashboardComponent and its telco and weldeTec children. The header's measured height becomes the
 * top bar's threshold, and the top bar and the body share one scroll state. Both pull-to-refresh
 * and the error retry button call component.onRefresh. When neither child state reports an error,
 * DashboardContent picks a body by dashboard type; otherwise a localized error block is shown.
 */
package my.beeline.hub.ui.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import my.beeline.hub.compose.fragment.applyIf
import my.beeline.hub.feature.header.api.HeaderContentProvider
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.dashboard.components.DashboardError
import my.beeline.hub.ui.dashboard.components.DashboardErrorData
import my.beeline.hub.ui.dashboard.components.DashboardHeader
import my.beeline.hub.ui.dashboard.components.DashboardTopBar
import my.beeline.hub.ui.dashboard.di.DashboardComponent
import my.beeline.hub.ui.dashboard.domain.DashboardEvent
import my.beeline.hub.ui.dashboard.domain.DashboardType
import my.beeline.hub.ui.dashboard.presentation.agnostic.AgnosticDashboardContent
import my.beeline.hub.ui.dashboard.presentation.weldetec.WeldeTecDashboardContent
import my.beeline.hub.ui.dashboard.presentation.mobile.TelcoDashboardContent
import org.koin.compose.koinInject

/**
 * Material pull-refresh APIs are experimental, hence the opt-in; the two providers default to Koin
 * lookups, so callers normally pass only the component, the click handler and optionally a header
 * update flow.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DashboardScreen(
    component: DashboardComponent,
    onClick: (DashboardEvent) -> Unit,
    headerAction: Flow<Unit> = emptyFlow(),
    localizationManager: LocalizationManager = koinInject<LocalizationManager>(),
    headerContentProvider: HeaderContentProvider = koinInject<HeaderContentProvider>(),
) {
    // Each state is collected only while the lifecycle is at least STARTED, so updates in the
    // background do not recompose the screen.
    val state by component.state.collectAsStateWithLifecycle()
    val telcoState by component.telco.state.collectAsStateWithLifecycle()
    val weldeTecState by component.weldeTec.state.collectAsStateWithLifecycle()
    // The dashboard is in error when either the telco or the fixed-internet state reports an
    // error, even if only one of them is shown for the current dashboard type.
    val hasError = telcoState.isError ||
        weldeTecState.isError
    // The spinner follows state.isRefreshing from the component rather than local state, so it
    // stops only when the component reports the refresh finished.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = component::onRefresh,
    )
    // The same scroll state goes to the top bar and to the body column, letting the top bar react
    // to how far the body is scrolled.
    val scrollState = rememberScrollState()
    // Remembered so queued snackbars survive recomposition; only DashboardContent receives it, and
    // there only the fixed-internet body uses it.
    val snackbarHostState = remember { SnackbarHostState() }
    // Stays 0.dp until the header is first laid out, then each layout pass writes the new height
    // and recomposes the top bar with it.
    var topBarContentHeight by remember { mutableStateOf(0.dp) }

    // pullRefresh sits on the whole Scaffold, so a pull anywhere on the screen can start a
    // refresh.
    Scaffold(
        topBar = {
            DashboardTopBar(
                component = component,
                scrollState = scrollState,
                headerContentProvider = headerContentProvider,
                updatesFlow = headerAction,
                threshold = topBarContentHeight,
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState) { snackbarData ->
                Snackbar(
                    snackbarData = snackbarData,
                    backgroundColor = Color.White,
                )
            }
        },
        modifier = Modifier
            .background(Color.Black)
            .pullRefresh(pullRefreshState),
    ) { paddingValues ->
        Box {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues)
                    .background(Color.Black)
                    .applyIf(!hasError) {
                        verticalScroll(scrollState)
                    },
                verticalArrangement = Arrangement.Top,
            ) {
                // Read here because the onGloballyPositioned callback is not composable and cannot
                // read LocalDensity itself.
                val densityThis = LocalDensity.current
                // onGloballyPositioned comes before padding in the chain, so the measured height
                // includes the 20 and 16 dp vertical padding; for example 300 px at density 2.0
                // gives a threshold of 150.dp.
                DashboardHeader(
                    component = component,
                    onBalanceFillClick = onClick,
                    modifier = Modifier
                        .onGloballyPositioned { with(densityThis) { topBarContentHeight = it.size.height.toDp() } }
                        .padding(
                            start = 16.dp,
                            top = 20.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        )
                )
                // True only when neither telco nor weldeTec state is in error, the negation of
                // hasError.
                val dashboardContent = component.telco.state.collectAsStateWithLifecycle().let {
                    val weldeTec = component.weldeTec.state.collectAsStateWithLifecycle()
                    !(it.value.isError || weldeTec.value.isError)
                }
                when (dashboardContent) {
                    true -> DashboardContent(
                        dashboardComponent = component,
                        snackbarHostState = snackbarHostState,
                        onClick = onClick
                    )

                    // Title and button text come from localization keys, and the button triggers
                    // the same refresh as a pull.
                    false -> DashboardError(
                        DashboardErrorData(
                            title = localizationManager.getString("dashboard.error.title"),
                            button = localizationManager.getString("dashboard.error.refresh.page")
                        ),
                        onClick = component::onRefresh
                    )
                }
            }
            // Declared after the Column inside the Box, so it draws over the content, centered at
            // the top.
            PullRefreshIndicator(
                refreshing = state.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}

/**
 * Chooses the body from the parent state's type: a change of type recomposes and swaps the
 * content, and any type not matched below renders nothing.
 */
@Composable
fun DashboardContent(
    dashboardComponent: DashboardComponent,
    snackbarHostState: SnackbarHostState,
    onClick: (DashboardEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (dashboardComponent.state.collectAsStateWithLifecycle().let { it.value.type }) {
        DashboardType.MOBILE -> {
            // The mobile body gets both the parent component and its telco child.
            TelcoDashboardContent(
                parentComponent = dashboardComponent,
                component = dashboardComponent.telco,
                onClick = onClick,
                modifier = modifier,
            )
        }
        DashboardType.FIXED_INTERNET -> {
            // The fixed-internet body gets the whole component plus the snackbar host, and injects
            // its localization manager from Koin here instead of receiving the screen's.
            WeldeTecDashboardContent(
                component = dashboardComponent,
                snackBarHostState = snackbarHostState,
                localizationManager = koinInject<LocalizationManager>(),
                onClick = onClick,
                modifier = modifier,
            )
        }
        DashboardType.AGNOSTIC -> {
            // The agnostic body receives only the agnostic child and none of the click, snackbar
            // or modifier parameters.
            AgnosticDashboardContent(dashboardComponent.agnostic)
        }
        else -> {}
    }
}
