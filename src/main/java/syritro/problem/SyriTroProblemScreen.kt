/*
 * Renders the problem screen from a SyriTroState by switching on state.action. The Loading, Error
 * and success screens come from shared helpers, and Content draws a problem card chosen by the
 * Problem subtype. SyriTroProblemScreen owns the bottom-sheet slot and passes it, together with
 * the view model and the navigation callbacks, down to the state content. User actions go back to
 * the view model through onCreateOrder and resetPendingState.
 */
package syritro.problem

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.lambdas.BottomSheetSlot
import contacts.ContactNumberSection
import formatting.formatNumber
import kotlinx.coroutines.launch
import localization.Translator
import ui.screen.wrappers.ProblemAddress
import problemcomponents.ProblemContent
import problemstate.SyriTroAction
import my.beeline.android.syritro.data.SyriTroState
import app.model.problem.Problem
import scaffold.Scaffold
import screens.showErrorScreen
import screens.showLoadingScreen
import screens.showSuccessScreen
import spacing.SpacerComponent

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SyriTroProblemScreen(
    state: State<SyriTroState>,
    viewModel: SyriTroProblemViewModel,
    lm: Translator,
    onOpenDashboardClick: () -> Unit,
    onOpenChangeContactClick: (String) -> Unit,
    onSelectDateTimeSlot: (String?) -> Unit,
    onOrderCreated: (String) -> Unit,
    onCaseCreated: (String?) -> Unit,
    onTrafficCompensationSuccess: () -> Unit,
    onTrafficCompensationError: () -> Unit,
) {
    // The slot is remembered so the same instance survives recomposition; the banner and the
    // NoProblem button both use it.
    val bottomSheetSlot = remember { BottomSheetSlot() }

    // The callbacks are passed by position to the second SyriTroProblemScreenStateContent
    // overload, so their order here must match its parameter list.
    Scaffold(
        topBar = { ScreenScaffoldContent(lm, onOpenDashboardClick) },
        snackbarHost = { ProblemBanner(bottomSheetSlot) },
        content = {
            SyriTroProblemScreenStateContent(
                state.value,
                lm,
                viewModel,
                bottomSheetSlot,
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

@Composable
fun SyriTroProblemScreenContacts(
    contactNumber: String?,
    address: String?,
    translator: Translator,
    onContactClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Each part appears only when its value is non-null, and the 12 dp spacer comes only after
        // a shown contact number.
        if (contactNumber != null) {
            val formattedNumber = formatNumber(contactNumber)
            // The lambda ignores the string it receives and always passes the raw contactNumber,
            // not the formatted one; keying remember on both inputs rebuilds it when either
            // changes.
            val onClick = remember(onContactClick, contactNumber) {
                { _: String -> onContactClick(contactNumber) }
            }
            ContactNumberSection(translator, formattedNumber, false, onClick)
            SpacerComponent.spacer(Modifier.height(12.dp))
        }
        if (address != null) {
            ProblemAddress(translator, address)
        }
    }
}

/**
 * Draws the Content state, choosing the icon, title, description and button text from the same
 * Problem subtype checks so the four always match. MassProblem, NoProblem, and OtherProblem or
 * ErrorProblem each get their own texts, and any other subtype gets empty strings and the
 * disconnected icon.
 */
@Composable
fun SyriTroProblemScreenStateContent(
    state: SyriTroState,
    contentState: SyriTroAction.Content,
    bottomSheetSlot: BottomSheetSlot,
    translator: Translator,
    viewModel: SyriTroProblemViewModel,
    onNavigate: () -> Unit,
    onLinkClick: (String) -> Unit,
    onCreateOrder: () -> Unit,
    onCancel: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val problem = state.problem
    val isMass = problem is Problem.MassProblem
    val iconRes = when {
        isMass -> R.drawable.img_traffic_spike
        problem is Problem.NoProblem -> R.drawable.img_mobile_connected
        problem is Problem.OtherProblem || problem is Problem.ErrorProblem -> R.drawable.img_mobile_bad_signal
        else -> R.drawable.img_mobile_disconnected
    }

    val title = when {
        isMass -> translator.translate("syritro.massproblem.title")
        problem is Problem.NoProblem -> {
            // Any "<br>" in the translated title becomes a platform line break, so one translation
            // key can hold a two-line title.
            translator.translate("syritro.cableproblem.title")
                .replace("<br>", System.lineSeparator())
        }
        problem is Problem.OtherProblem || problem is Problem.ErrorProblem -> {
            translator.translate("syritro.cannotsolveremotely.title")
        }
        else -> ""
    }

    val description = when {
        isMass -> translator.translate("syritro.massproblem.description")
        problem is Problem.NoProblem -> translator.translate("syritro.cableproblem.description")
        problem is Problem.OtherProblem || problem is Problem.ErrorProblem -> {
            translator.translate("syritro.cannotsolveremotely.description")
        }
        else -> ""
    }

    val actionButtonText = when {
        isMass -> translator.translate("syritro.button.dashboard")
        problem is Problem.NoProblem -> translator.translate("syritro.button.continue")
        problem is Problem.OtherProblem || problem is Problem.ErrorProblem -> {
            translator.translate("syritro.datetime.button.create")
        }
        else -> ""
    }

    // The handler is keyed on every value it captures, so a new state or callback gives a fresh
    // lambda instead of a stale one.
    val onNavigateClick: () -> Unit = remember(state, scope, bottomSheetSlot, translator, viewModel, onNavigate) {
        {
            // The branches follow the texts above: MassProblem navigates away, NoProblem opens the
            // bottom sheet in the composition's scope, and every other problem asks the view model
            // to create an order.
            when (state.problem) {
                is Problem.MassProblem -> onNavigate()
                is Problem.NoProblem -> scope.launch { bottomSheetSlot.show(translator) }
                else -> viewModel.onCreateOrder()
            }
        }
    }

    ProblemContent(
        iconRes = iconRes,
        title = title,
        description = description,
        actionButtonText = actionButtonText,
        onNavigateClick = onNavigateClick,
        content = {
            SyriTroProblemScreenContacts(
                contactNumber = state.contactNumber,
                address = contentState.address,
                translator = translator,
                onContactClick = onLinkClick,
            )
        },
    )
}

/**
 * Chooses which screen to draw from the current SyriTroAction, so each action type has exactly one
 * branch. Completed, DateTimeSuccess and OrderCreated hand a value to their callback and then call
 * resetPendingState, which moves the state off the one-time result.
 */
@Composable
fun SyriTroProblemScreenStateContent(
    state: SyriTroState,
    translator: Translator,
    viewModel: SyriTroProblemViewModel,
    bottomSheetSlot: BottomSheetSlot,
    onNavigate: () -> Unit,
    onLinkClick: (String) -> Unit,
    onComplete: (String?) -> Unit,
    onFirstClick: (String) -> Unit,
    onOrdersClick: (String?) -> Unit,
    onCreateOrder: () -> Unit,
    onCancel: () -> Unit,
) {
    when (val action = state.action) {
        is SyriTroAction.Loading -> {
            showLoadingScreen()
        }

        is SyriTroAction.Error -> {
            val actionButtonText = translator.translate(
                "syritro.blockstatus.blocked.voluntary.unblock.fail.button.tryagain",
            )
            // Remembering the method reference keeps the retry handler stable across
            // recompositions while the view model stays the same.
            val onActionClick = remember(viewModel) { viewModel::onCreateOrder }
            showErrorScreen(
                translator = translator,
                onErrorActionButtonClick = onActionClick,
                errorActionButtonCaption = actionButtonText,
            )
        }

        is SyriTroAction.Completed -> {
            // This runs in an effect keyed to the action, so the callback fires once for it;
            // resetPendingState then moves the state away from Completed.
            LaunchedEffect(action) {
                onComplete(action.orderId)
                viewModel.resetPendingState()
            }
        }

        is SyriTroAction.DateTimeSuccess -> {
            val description = translator.translate("syritro.datetime.success.description")
            // The translated text is used as a format pattern, so it needs a placeholder for
            // action.slot; without one the slot is silently left out.
            val newDescription = description.format(action.slot)
            val onSuccessButtonClick = remember(onFirstClick, action, viewModel) {
                {
                    onFirstClick(action.slot)
                    viewModel.resetPendingState()
                }
            }
            showSuccessScreen(
                translator = translator,
                successDescription = newDescription,
                onSuccessButtonClick = onSuccessButtonClick,
                onCloseClick = onNavigate,
            )
        }

        is SyriTroAction.OrderCreated -> {
            val orderNumber = state.orderNumber
            val orderId = action.orderId

            // The numbered description is shown only for OtherProblem with a non-empty order
            // number, for example "123" formatted by formatNumber. A null or empty number, or any
            // other problem, shows the generic specialist title.
            val description = when {
                state.problem is Problem.OtherProblem && !orderNumber.isNullOrEmpty() -> {
                    translator.translate("syritro.order.created.description.number")
                        .format(formatNumber(orderNumber))
                }
                else -> {
                    translator.translate("syritro.order.specialist.title")
                }
            }

            // A null caption is passed when there is no order id, leaving the button caption to
            // showSuccessScreen's own handling.
            val successButtonText = if (!orderId.isNullOrEmpty()) {
                translator.translate("syritro.datetime.success.button.showorders")
            } else {
                null
            }

            val onSuccessButtonClick = remember(action, viewModel, onOrdersClick) {
                {
                    onOrdersClick(action.orderId)
                    viewModel.resetPendingState()
                }
            }

            showSuccessScreen(
                translator = translator,
                successDescription = description,
                successButtonCaption = successButtonText,
                onSuccessButtonClick = onSuccessButtonClick,
                onCloseClick = onNavigate,
            )
        }

        is SyriTroAction.Content -> {
            // This resolves to the overload that takes a Content action, which draws the problem
            // card with that action's address.
            SyriTroProblemScreenStateContent(
                state = state,
                contentState = action,
                bottomSheetSlot = bottomSheetSlot,
                translator = translator,
                viewModel = viewModel,
                onNavigate = onNavigate,
                onLinkClick = onLinkClick,
                onCreateOrder = onCreateOrder,
                onCancel = onCancel,
            )
        }
    }
}
