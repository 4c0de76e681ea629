/*
 * Composes the payments screen: an optional header, then either a native Compose body or an
 * Android view built by the config provider. A remote-config string flag and the user's
 * authentication decide which one is shown. The native body stacks a snackbar host, action bar
 * content, payment services and receipts inside a scrolling pull-to-refresh box, each part
 * collecting a state flow from PricePlanPaymentHolder. A remembered shouldShowHeader flag is
 * shared with the Android view so that view can hide the header, and it is set back to true when
 * the view branch leaves composition.
 */
package app.header.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.lambdas.BottomSheetSlot
import app.di.ConfigProvider
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.models.Payment
import app.mypayments.renderContent
import app.notifications.SnackBarHostFor
import app.payments.services.paymentServicesContent
import app.remoteconfig.RemoteConfigHolder
import app.theme.AppTheme
import app.ui.common.PullRefreshIndicator
import app.ui.common.pullRefresh
import app.ui.common.rememberPullRefreshState
import header.HeaderRenderer
import elvator.ElvaTorContent

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun simplyContent(
    component: PricePlanPaymentHolder,
    simplyViewProvider: ConfigProvider,
    headerContentProvider: HeaderRenderer,
    snackBarHostState: BottomSheetSlot,
    showPaymentOptions: (Payment) -> Unit,
    modifier: Modifier = Modifier,
) {
    val backgroundColors = AppTheme.colors.backgroundColors
    Column(
        modifier = modifier
            .background(backgroundColors.defaultColor)
            .semantics { testTagsAsResourceId = true },
    ) {
        // Remembered for the life of this Column and passed to the Android view factory, which can
        // set it false to hide the header.
        val shouldShowHeader = remember { mutableStateOf(true) }

        if (shouldShowHeader.value) {
            headerContentProvider.Content(
                component.headerComponent,
                Modifier.fillMaxWidth(),
                null,
                null,
                null,
            ) {
                // The renderer's content slot draws SimplyHeaderContent for the same holder.
                SimplyHeaderContent(component)
            }
        }

        // A missing store, a missing config or an empty value falls back to "false"; toBoolean is
        // true only for "true" in any case, so a value such as "yes" also gives false.
        val flutterEnabled =
            (RemoteConfigHolder.store?.config?.getString("android_simply_flutter_enabled")?.ifEmpty { null } ?: "false")
                .toBoolean()

        // The native body needs both the flag off and an authenticated user; an unauthenticated
        // user gets the provided view even when the flag is off.
        if (!flutterEnabled && component.isAuthenticated) {
            Spacer(modifier = Modifier.height(16.dp))

            //add pull to refresh
            val isRefreshing by component.isRefreshing.collectAsState()
            // A pull gesture calls component.refresh, and the indicator shows for as long as the
            // collected isRefreshing stays true.
            val pullRefreshState = rememberPullRefreshState(isRefreshing, component::refresh)
            // The pull-refresh modifier wraps the scrolling column, so a pull past the top of the
            // scroll reaches the refresh state.
            Box(modifier = Modifier.pullRefresh(pullRefreshState).fillMaxSize()) {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState()),
                ) {
                    SnackBarHostFor(component.snackbarComponent, snackBarHostState, null)

                    val stateHolder = component.actionBarComponent
                    val state by stateHolder.state.collectAsState()
                    // Pixel height of the inner column, set after layout; it starts at 0, so the
                    // first frame draws no background.
                    val actionBarHeight = remember { mutableFloatStateOf(0f) }
                    // One Path is kept and reset before each rebuild, so drawing allocates no new
                    // path.
                    val backgroundPath = remember { Path() }
                    ElvaTorContent(state, stateHolder::handleAction)
                    val surfaceColor = AppTheme.colors.surface.onLevel.lvl1.color
                    Column(
                        modifier = Modifier
                            // background behind the measured height of this column
                            .drawBehind {
                                // Reading floatValue in the draw phase means a height change
                                // redraws without recomposing. Example: a measured height of 640
                                // gives the rect 0..width by 0..640 filled with the surface color.
                                backgroundPath.reset()
                                backgroundPath.addRect(Rect(0f, 0f, size.width, actionBarHeight.floatValue))
                                drawPath(backgroundPath, surfaceColor)
                            }
                            .onGloballyPositioned { actionBarHeight.floatValue = it.size.height.toFloat() },
                    ) {
                        val services = component.paymentServicesComponent
                        val servicesState by services.state.collectAsState()
                        paymentServicesContent(
                            state = servicesState,
                            onItemClick = services::onItemClicked,
                            modifier = Modifier
                                .fillMaxWidth(),
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        val receiptsStateHolder = component.myPaymentsComponent
                        // Reads the value directly rather than through a delegate; a new emission
                        // still recomposes this block.
                        val receiptsState = receiptsStateHolder.state.collectAsState().value

                        renderContent(
                            state = receiptsState,
                            showPaymentOptions = showPaymentOptions,
                            onRepeatPayment = receiptsStateHolder::repeatPayment,
                            null,
                        )
                    }
                }
                // Placed after the column, so it is drawn on top, centered on the box's top edge.
                PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
            }
        } else {
            // Scope tied to this branch's composition and handed to the created view; it is
            // cancelled when the branch leaves composition.
            val composableScope = rememberCoroutineScope()
            // The factory runs only when the view is created, and no update block is given, so
            // later recompositions do not push changes into the view.
            AndroidView(
                factory = { viewContext ->
                    simplyViewProvider.createView(viewContext, composableScope, shouldShowHeader)
                },
            )
            val context = LocalContext.current
            // Keyed on the context, so the header is shown again both when this branch is disposed
            // and when the context changes, undoing any hiding the view did.
            DisposableEffect(context) {
                onDispose { shouldShowHeader.value = true }
            }
        }
    }
}
