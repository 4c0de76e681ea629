/*
 * Registers the screens of a troubleshooting flow as Compose navigation destinations, with one
 * NavGraphBuilder extension per destination. Each function takes the shared LocalizationManager,
 * the NavHostController and a currentNavRoute callback. Inside its composable block it renders one
 * screen and wires that screen's callbacks either to navigation helpers or to plain pop and up
 * calls. After rendering, it passes its route pattern to currentNavRoute. Path arguments are read
 * from the entry's own arguments bundle, and destinations reach each other through helper
 * extensions or literal route strings such as "orders".
 */
package my.beeline.android.syritro.navigation

import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import my.beeline.android.syritro.features.block.ui.WeldeTecDiagnosticsBlockScreen
import my.beeline.android.syritro.features.diagnostic.ui.SyriTroProcessScreen
import my.beeline.android.syritro.features.orders.model.SyriTroOrderType
import my.beeline.android.syritro.features.orders.ui.datetime.SyriTroOrderDateTimeScreen
import my.beeline.android.syritro.features.orders.ui.details.SyriTroOrderDetailsScreen
import my.beeline.android.syritro.features.orders.ui.list.SyriTroOrdersScreen
import my.beeline.android.syritro.features.problem.ui.SyriTroProblemScreen
import my.beeline.android.syritro.features.recommendations.SyriTroRecommendationsScreen
import my.beeline.android.syritro.features.trafficcompensation.ui.SyriTroTrafficCompensationError
import my.beeline.android.syritro.features.trafficcompensation.ui.SyriTroTrafficCompensationSuccess
import my.beeline.hub.data.models.fmc.WeldeTecStatus
import my.beeline.hub.feature.messenger.api.OnlineChatBotScreenProvider
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import org.koin.compose.koinInject

fun NavGraphBuilder.trafficCompensationSuccessImsDetailsRoute(
    localizationManager: LocalizationManager,
    navController: NavHostController,
    currentNavRoute: (String) -> Unit
) {
    composable(
        route = "trafficCompensationSuccessImsDetails/{orderId}"
    ) {
        // The argument is read from this destination's own entry, not from the current one.
        val orderId = it.arguments?.getString("orderId")
        SyriTroTrafficCompensationSuccess(
            lm = localizationManager,
            onClose = { navController.openOrderDetails("$orderId") },
        )
        // The pattern is reported with its braces, not the filled-in id, so every order reports
        // the same route value; the call sits in the composable body and runs again on each
        // recomposition.
        currentNavRoute("trafficCompensationSuccessImsDetails/{orderId}")
    }
}

fun NavGraphBuilder.trafficCompensationSuccessRoute(
    localizationManager: LocalizationManager,
    navController: NavHostController,
    currentNavRoute: (String) -> Unit
) {
    composable(
        route = "trafficCompensationSuccess"
    ) {
        // This is the same success screen as the IMS-details variant, but here it is dismissed
        // through onBack, which only pops the previous entry instead of opening order details.
        SyriTroTrafficCompensationSuccess(
            lm = localizationManager,
            onBack = { navController.popBackStack() },
        )
        currentNavRoute("trafficCompensationSuccess")
    }
}

fun NavGraphBuilder.trafficCompensationErrorRoute(
    localizationManager: LocalizationManager,
    navController: NavHostController,
    currentNavRoute: (String) -> Unit
) {
    composable(
        route = "trafficCompensationError"
    ) {
        // Retry and close take different exits: retry pops the back stack, while close asks the
        // controller to navigate up.
        SyriTroTrafficCompensationError(
            lm = localizationManager,
            onRetryClick = { navController.popBackStack() },
            onCloseClick = { navController.navigateUp() },
        )
        currentNavRoute("trafficCompensationError")
    }
}

fun NavGraphBuilder.blockRoute(
    localizationManager: LocalizationManager,
    navController: NavHostController,
    currentNavRoute: (String) -> Unit
) {
    composable(
        route = "block"
    ) {
        // Starting diagnostics from the block screen only navigates up; it does not push the
        // "diagnostic" route itself.
        WeldeTecDiagnosticsBlockScreen(
            lm = localizationManager,
            onStartDiagnosticsClick = { navController.navigateUp() }
        )
        currentNavRoute("block")
    }
}

fun NavGraphBuilder.recommendationsRoute(
    localizationManager: LocalizationManager,
    navController: NavHostController,
    currentNavRoute: (String) -> Unit
) {
    composable(
        route = "recommendations"
    ) {
        // Both dependencies are resolved from Koin inside the destination, during composition,
        // rather than being passed in like the other parameters.
        val chatBotScreenProvider = koinInject<OnlineChatBotScreenProvider>()
        val router = koinInject<Router>()
        // An Offline status returns early into diagnostics. Any other status opens the chat-bot
        // screen through the Router and then leaves this destination with navigateUp.
        SyriTroRecommendationsScreen(
            lm = localizationManager,
            onActionButtonClicked = { status ->
                if (status is WeldeTecStatus.Offline) return@SyriTroRecommendationsScreen navController.openDiagnostics()
                router.navigateTo(chatBotScreenProvider.getScreen())
                navController.navigateUp()
            },
        )
        currentNavRoute("recommendations")
    }
}

fun NavGraphBuilder.problemRoute(
    localizationManager: LocalizationManager,
    navController: NavHostController,
    currentNavRoute: (String) -> Unit
) {
    composable(
        route = "problem"
    ) {
        // The Context is captured during composition so the dashboard and contact-number callbacks
        // can use Context helpers instead of the NavHostController.
        val context = LocalContext.current
        // Case ids are passed through toString because openCaseDetails takes a string, while order
        // and date-time ids are passed through unchanged.
        SyriTroProblemScreen(
            lm = localizationManager,
            onOpenDashboardClick = { context.openDashboardScreen() },
            onOpenChangeContactClick = { context.openChangeContactNumberScreen(it) },
            onSelectDateTimeSlot = { navController.openOrderDateTime(it) },
            onOrderCreated = { navController.openOrderDetails(it) },
            onCaseCreated = { navController.openCaseDetails(it.toString()) },
            onTrafficCompensationSuccess = { navController.openTrafficCompensationSuccess() },
            onTrafficCompensationError = { navController.openTrafficCompensationError() }
        )
        currentNavRoute("problem")
    }
}

fun NavGraphBuilder.diagnosticsRoute(
    localizationManager: LocalizationManager,
    navController: NavHostController,
    currentNavRoute: (String) -> Unit
) {
    composable(
        route = "diagnostic"
    ) {
        SyriTroProcessScreen(
            lm = localizationManager,
            onStatus = { navController.navigateFullScanStatus(it) },
            onCancelDiagnosticClick = { navController.navigateUp() },
            openOrderList = { navController.navigate("orders") }
        )
        currentNavRoute("diagnostic")
    }
}

fun NavGraphBuilder.ordersRoute(
    localizationManager: LocalizationManager,
    navController: NavHostController,
    currentNavRoute: (String) -> Unit
) {
    composable(
        route = "orders"
    ) {
        // Entries of type Case open case details, and all other types open order details; in both
        // cases the id is turned into a string first.
        SyriTroOrdersScreen(
            lm = localizationManager,
            onOrderClick = {
                if (it.orderType == SyriTroOrderType.Case) navController.openCaseDetails("${it.id}") else navController.openOrderDetails("${it.id}")
            }
        )
        currentNavRoute("orders")
    }
}

fun NavGraphBuilder.orderDateTimeRoute(
    localizationManager: LocalizationManager,
    navController: NavHostController,
    currentNavRoute: (String) -> Unit,
    onShowToolbar: (Boolean) -> Unit
) {
    composable(
        route = "orderDateTime/{orderId}/{initial}",
    ) {
        // toIntOrNull turns "42" into 42, and turns "abc" or a missing argument into null. In the
        // null case nothing is drawn and currentNavRoute is not called either.
        val orderId = it.arguments?.getString(
            "orderId"
        )?.toIntOrNull()
        // The screen is shown only for a valid numeric order id
        if (orderId != null) {
            // The comparison with true maps a missing bundle or a false value to isForced = false.
            val initial = it.arguments?.getBoolean(
                "initial"
            ) == true
            SyriTroOrderDateTimeScreen(
                id = orderId,
                isForced = initial,
                lm = localizationManager,
                onCloseClick = {
                    navController.navigate("orders") { popUpTo("orders") }
                },
                onShowToolbar = onShowToolbar,
                onOpenOrderDetailsClick = {
                    navController.openOrderDetails(it)
                }
            )
            // Reporting happens only inside the valid-id branch, so an invalid id leaves the
            // previously reported route in place.
            currentNavRoute("orderDateTime/{orderId}/{initial}")
        }
    }
}

fun NavGraphBuilder.orderDetailsRoute(
    localizationManager: LocalizationManager,
    navController: NavHostController,
    currentNavRoute: (String) -> Unit
) {
    composable(
        route = "orderDetails/{orderId}/{caseId}",
    ) {
        // Both ids stay strings here; the date-time path reuses the raw orderId, so a null
        // becomes the literal text "null" in that route.
        val orderId = it.arguments?.getString(
            "orderId"
        )
        val caseId = it.arguments?.getString(
            "caseId"
        )
        val context = LocalContext.current
        // The screen receives parsed ids, where a non-numeric value becomes null. The date-time
        // callback instead builds "orderDateTime/$orderId/false" from the raw string, so orderId
        // "42" yields "orderDateTime/42/false", which opens the date-time screen with isForced
        // false.
        SyriTroOrderDetailsScreen(
            lm = localizationManager,
            orderId = orderId?.toIntOrNull(),
            caseId = caseId?.toIntOrNull(),
            onChangeNumberClick = { context.openChangeContactNumberScreen(it) },
            onCallClick = { context.openCallScreen(it) },
            onTrafficCompensationSuccess = { navController.openTrafficCompensationSuccessImsDetails(it) },
            onTrafficCompensationError = { navController.openTrafficCompensationError() },
            onCloseClick = {
                navController.navigate("orders") {
                    // popUpTo("orders") without inclusive removes the entries above the existing
                    // orders entry before the new one is pushed, so the details and date-time
                    // screens leave the stack.
                    popUpTo("orders")
                }
            },
            onChangeDateTimeClick = {
                navController.navigate("orderDateTime/$orderId/false") { popUpTo("orders") }
            }
        )
        // As on the other routes, the pattern is reported rather than the concrete orderId and
        // caseId values.
        currentNavRoute("orderDetails/{orderId}/{caseId}")
    }
}
