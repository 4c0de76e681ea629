/*
 * Renders the problem-diagnosis screen from the view model's UI state and turns that state into a
 * loading view, an error view, a navigation step, a success view or the problem content. The
 * public composable collects `uiState`, owns the snackbar host state and passes both, with the
 * navigation callbacks, to a private dispatcher that branches on the screen-state subtype. The
 * Content branch goes to an internal overload that picks the image, texts and button action from
 * the problem type. After handing an id to a navigation callback, the slot, order and case
 * branches call `model.onFinish()`. Traffic-compensation choices are kept as local composable
 * state and sent in one suspend request.
 */
package my.beeline.android.syritro.features.problem.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.launch
import my.beeline.android.syritro.R
import my.beeline.android.syritro.di.FIX_DIAGNOSTICS_SCOPE
import my.beeline.android.syritro.features.orders.ui.details.SyriTroOrderContactNumber
import my.beeline.android.syritro.features.problem.model.SyriTroProblemType
import my.beeline.android.syritro.features.problem.ui.components.SyriTroProblemAddress
import my.beeline.android.syritro.features.problem.ui.components.SyriTroProblemContent
import my.beeline.android.syritro.features.problem.ui.model.SyriTroProblemScreenState
import my.beeline.android.syritro.features.problem.ui.model.SyriTroProblemUIState
import my.beeline.android.syritro.features.trafficcompensation.model.TrafficCompensationPhonesList
import my.beeline.android.syritro.features.trafficcompensation.model.TrafficCompensationType
import my.beeline.android.syritro.features.trafficcompensation.ui.SyriTroTrafficCompensation
import my.beeline.android.syritro.ui.components.SyriTroErrorScreen
import my.beeline.android.syritro.ui.components.SyriTroLoadingScreen
import my.beeline.android.syritro.ui.components.SyriTroSuccessScreen
import my.beeline.android.syritro.utils.PhoneUtils
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.localization.LocalizationManager
import org.koin.androidx.compose.getKoin
import org.koin.androidx.compose.koinViewModel

/**
 * The default view model is resolved in the Koin scope named by `FIX_DIAGNOSTICS_SCOPE`.
 * `getOrCreateScope` reuses that scope when it already exists, so every caller that asks for this
 * scope gets the same scope instance.
 */
@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
fun SyriTroProblemScreen(
    lm: LocalizationManager,
    onOpenDashboardClick: () -> Unit,
    onOpenChangeContactClick: (String) -> Unit,
    onSelectDateTimeSlot: (String) -> Unit,
    onOrderCreated: (String) -> Unit,
    onCaseCreated: (String?) -> Unit,
    onTrafficCompensationSuccess: () -> Unit,
    onTrafficCompensationError: () -> Unit,
    model: SyriTroProblemViewModel = koinViewModel(
        scope = getKoin().getOrCreateScope(FIX_DIAGNOSTICS_SCOPE.value, FIX_DIAGNOSTICS_SCOPE),
    ),
) {
    // Each new UI state emitted by the view model recomposes the screen, and the whole dispatch
    // below reads from this one snapshot.
    val state by model.uiState.collectAsState()

    // The host state is remembered so queued snackbars survive recomposition. It is passed down so
    // that the Content branch can report a pending case creation.
    val scaffoldState: SnackbarHostState = remember { SnackbarHostState() }

    // The padding supplied to the Scaffold's content lambda is ignored, which is why the Material
    // lint warning is suppressed on the function.
    Scaffold(
        snackbarHost = {
            SnackbarHost(
                hostState = scaffoldState,
                snackbar = { data -> Snackbar(snackbarData = data) },
            )
        },
        content = {
            SyriTroProblemScreenStateContent(
                state,
                lm,
                model,
                scaffoldState,
                onOpenDashboardClick,
                onOpenChangeContactClick,
                onSelectDateTimeSlot,
                onOrderCreated,
                onCaseCreated,
                onTrafficCompensationSuccess,
                onTrafficCompensationError,
            )
        },
    )
}

/**
 * Chooses a composable for each screen-state subtype, and any unlisted subtype renders nothing. It
 * shares its name with the internal overload below, and the Content branch reaches that overload
 * because it passes a `Content` screen state as the second argument.
 */
@Composable
private fun SyriTroProblemScreenStateContent(
    state: SyriTroProblemUIState,
    lm: LocalizationManager,
    model: SyriTroProblemViewModel,
    scaffoldState: SnackbarHostState,
    onOpenDashboard: () -> Unit,
    onOpenChangeContactClick: (String) -> Unit,
    onSelectDateTimeSlot: (String) -> Unit,
    onOrderCreated: (String) -> Unit,
    onCaseCreated: (String?) -> Unit,
    onTrafficCompensationSuccess: () -> Unit,
    onTrafficCompensationError: () -> Unit,
) {
    when (val screenState = state.screenState) {
        is SyriTroProblemScreenState.Loading -> {
            SyriTroLoadingScreen()
        }

        is SyriTroProblemScreenState.Error -> {
            // The retry button is bound to `createOrder`, whatever request led to this error
            // state.
            SyriTroErrorScreen(
                lm = lm,
                onActionButtonClick = model::createOrder,
                actionButtonText = lm.getString("syritro.blockstatus.blocked.voluntary.unblock.fail.button.tryagain"),
            )
        }

        is SyriTroProblemScreenState.SelectDateTimeSlot -> {
            // Navigation runs in an effect keyed to this state, not from a click. onFinish must move the
            // state off SelectDateTimeSlot; otherwise the screen would stay on this empty branch
            // after navigating.
            LaunchedEffect(screenState) {
                onSelectDateTimeSlot(screenState.orderId)
                model.onFinish()
            }
        }

        is SyriTroProblemScreenState.OrderCreated -> {
            // The order id is inserted into the localized template with `String.format`. Only the
            // positive button finishes the flow, while the close button goes straight to the
            // dashboard without calling `onFinish`.
            SyriTroSuccessScreen(
                lm = lm,
                subtitle = lm.getString("syritro.datetime.success.description").format(screenState.orderId),
                onPositiveButtonClick = {
                    onOrderCreated(screenState.orderId)
                    model.onFinish()
                },
                onCloseButtonClick = onOpenDashboard,
            )
        }

        is SyriTroProblemScreenState.CaseCreated -> {
            // Only a RouterProblem with a non-empty contact number shows the number in the
            // subtitle. For example, a RouterProblem with the number "" or null falls back to the
            // specialist title, and so does every other problem type, including a null one.
            val problemType = state.problemType
            val contactNumber = state.contactNumber
            val description = when (problemType) {
                is SyriTroProblemType.RouterProblem -> {
                    if (!contactNumber.isNullOrEmpty()) {
                        lm.getString("syritro.order.created.description.number")
                            .format(PhoneUtils.formatPhoneNumberToUI(contactNumber))
                    } else {
                        lm.getString("syritro.order.specialist.title")
                    }
                }
                else -> {
                    lm.getString("syritro.order.specialist.title")
                }
            }

            // When `caseId` is null or empty, `buttonText` is null and the success screen keeps
            // its own button text. `onCaseCreated` still receives that null or empty id on a
            // positive click.
            SyriTroSuccessScreen(
                lm = lm,
                subtitle = description,
                buttonText = if (!screenState.caseId.isNullOrEmpty()) {
                    lm.getString("syritro.datetime.success.button.showorders")
                } else null,
                onPositiveButtonClick = {
                    onCaseCreated(screenState.caseId)
                    model.onFinish()
                },
                onCloseButtonClick = onOpenDashboard,
            )
        }

        is SyriTroProblemScreenState.Content -> {
            SyriTroProblemScreenStateContent(
                state,
                screenState,
                scaffoldState,
                lm,
                model,
                onOpenDashboard,
                onOpenChangeContactClick,
                onTrafficCompensationSuccess,
                onTrafficCompensationError,
            )
        }

        else -> Unit
    }
}

/**
 * Draws the problem content for the Content state: the illustration, title, description and action
 * button, plus the contacts and an optional traffic-compensation section in the content slot.
 */
@Composable
internal fun SyriTroProblemScreenStateContent(
    state: SyriTroProblemUIState,
    screenState: SyriTroProblemScreenState.Content,
    scaffoldState: SnackbarHostState,
    lm: LocalizationManager,
    model: SyriTroProblemViewModel,
    onOpenDashboard: () -> Unit,
    onOpenChangeContactClick: (String) -> Unit,
    onTrafficCompensationSuccess: () -> Unit,
    onTrafficCompensationError: () -> Unit,
) {
    // This scope is tied to the composition and runs both the snackbar display and the
    // compensation request.
    val scope = rememberCoroutineScope()

    val problemType = state.problemType
    // Session and Router problems share one illustration. Any other type, including a null
    // `problemType`, gets the blocked image.
    val image = when {
        problemType is SyriTroProblemType.MassProblem -> R.drawable.ic_problem_mass
        problemType is SyriTroProblemType.CableProblem -> R.drawable.ic_cable_problem
        problemType is SyriTroProblemType.SessionProblem || problemType is SyriTroProblemType.RouterProblem -> R.drawable.ic_router_problem
        else -> R.drawable.ic_blocked
    }

    // For a CableProblem, every "<br>" in the localized title is replaced with the platform line
    // separator. Types not listed here give an empty title, description and button text.
    val title = when (problemType) {
        is SyriTroProblemType.MassProblem -> lm.getString("syritro.massproblem.title")
        is SyriTroProblemType.CableProblem -> lm.getString("syritro.cableproblem.title").replace("<br>", System.lineSeparator())
        is SyriTroProblemType.SessionProblem, is SyriTroProblemType.RouterProblem -> lm.getString("syritro.cannotsolveremotely.title")
        else -> ""
    }
    val description = when (problemType) {
        is SyriTroProblemType.MassProblem -> lm.getString("syritro.massproblem.description")
        is SyriTroProblemType.CableProblem -> lm.getString("syritro.cableproblem.description")
        is SyriTroProblemType.SessionProblem, is SyriTroProblemType.RouterProblem -> lm.getString("syritro.cannotsolveremotely.description")
        else -> ""
    }
    val actionTitle = when (problemType) {
        is SyriTroProblemType.MassProblem -> lm.getString("syritro.button.dashboard")
        is SyriTroProblemType.CableProblem -> lm.getString("syritro.button.continue")
        is SyriTroProblemType.SessionProblem, is SyriTroProblemType.RouterProblem -> lm.getString("syritro.datetime.button.create")
        else -> ""
    }
    SyriTroProblemContent(
        drawableRes = image,
        title = title,
        description = description,
        actionButtonText = actionTitle,
        onActionButtonClick = {
            if (state.isCaseCreationPending) {
                // The pending check runs before the type dispatch, so while a case is being
                // created, each click only shows this message and never starts a second
                // `createCase`. `showSnackbar` suspends until the snackbar is dismissed, which is
                // why it is launched in the scope.
                scope.launch {
                    scaffoldState.showSnackbar(lm.getString("syritro.case.creation.pending"))
                }
            } else {
                // Router and Session problems open a case and Cable problems create an IMS order.
                // MassProblem and any other type just return to the dashboard.
                when (state.problemType) {
                    is SyriTroProblemType.RouterProblem,
                    is SyriTroProblemType.SessionProblem,
                    -> model.createCase()
                    is SyriTroProblemType.CableProblem -> model.createImsOrder()
                    else -> onOpenDashboard()
                }
            }
        },
        content = {
            var trafficCompensation by remember { mutableStateOf(screenState.trafficCompensation) }
            SyriTroProblemScreenContacts(
                contactNumber = state.contactNumber,
                address = state.address,
                lm = lm,
                onChangeClick = { onOpenChangeContactClick(state.contactNumber.orEmpty()) },
            )

            Spacer(modifier = Modifier.height(16.dp))

            if (!screenState.trafficCompensation.isNullOrEmpty()) {
                // The section is shown only when the screen state's list is non-empty, but it
                // draws the remembered copy. That copy is created once without a key, so a later
                // screen state carrying a different list does not replace it. `onNumberCheck`
                // swaps in the item whose number matches. For example, if B is checked in
                // [A(Selected), B(unselected)], the list becomes [A, B-as-received].
                SyriTroTrafficCompensation(
                    compensationPhones = TrafficCompensationPhonesList(trafficCompensation ?: emptyList()),
                    onNumberCheck = { item ->
                        trafficCompensation = trafficCompensation?.map { if (it.number == item.number) item else it }
                    },
                    onActionButtonClick = {
                        scope.launch {
                            // requestTrafficCompensation is awaited inside the remembered scope.
                            // If the screen leaves composition before it returns, neither callback
                            // runs.
                            val selected = trafficCompensation.orEmpty().filter { it.type == TrafficCompensationType.Selected }
                            // Only the numbers of items typed Selected are sent. Any result other
                            // than `ApiSuccess` goes to the error callback.
                            if (model.requestTrafficCompensation(selected.map { it.number }) is ApiSuccess) {
                                onTrafficCompensationSuccess()
                            } else {
                                onTrafficCompensationError()
                            }
                        }
                    },
                    lm = lm,
                )
            }
        },
    )
}

/**
 * Shows the contact number and the address, each only when it is non-null, so an empty string is
 * still displayed.
 */
@Composable
private fun SyriTroProblemScreenContacts(
    contactNumber: String?,
    address: String?,
    lm: LocalizationManager,
    onChangeClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The number is formatted for display, but the change callback receives the raw number.
        // The caller above ignores that argument and passes `state.contactNumber.orEmpty()`
        // instead.
        if (contactNumber != null) {
            SyriTroOrderContactNumber(
                lm = lm,
                contactNumber = PhoneUtils.formatPhoneNumberToUI(contactNumber),
                enabled = false,
                onChangeNumberClick = { onChangeClick(contactNumber) },
            )
            // The gap is added only when a number is shown, so the address sits at the top when
            // there is no number.
            Spacer(modifier = Modifier.height(12.dp))
        }

        // The address is passed through unformatted to the shared address component.
        if (address != null) {
            SyriTroProblemAddress(
                lm = lm,
                address = address,
            )
        }
    }
}
