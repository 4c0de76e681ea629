package my.beeline.hub.ui.weldetec.telbera

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bottomsheet.InitiumModalBottomSheet
import app.telbera.ErrorEvent
import app.telbera.LoginSuspend as TelbeRaLoginSuspend
import app.telbera.OrderAlready as TelbeRaOrderAlready
import app.telbera.Success as TelbeRaSuccess
import app.telbera.Undefined as TelbeRaUndefined
import my.beeline.hub.ui.weldetec.solsarix.component.SolsaRixBottomSheet
import fmcoffercomponents.SolsaRixBottomSheetBody
import solsarix.component.SolsaRixEventScreen
import fmcoffercomponents.SolsaRixHeader
import fmcoffercomponents.SolsaRixPriceDetails
import my.beeline.hub.ui.weldetec.telbera.component.TelbeRaInstructionBottomSheet
import fmcofferui.SolsaRixInfo
import fmcofferui.SolsaRixInstructionButton
import kotlinx.coroutines.launch
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsState.Loading
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsState.Success
import app.design.component.CircularProgress
import scaffold.InitiumScaffold
import sheetstate.InitiumSheetState
import sheetstate.InitiumSheetValue
import sheetstate.rememberInitiumSheetState
import my.beeline.hub.feature.superpower.ImmutableList as StableList

@Composable
fun TelbeRaDetailsScreen(
    state: TelbeRaDetailsState,
    listener: TelbeRaDetailsListener
) {
    // Each terminal event screen wires its single button to a different listener action: login
    // suspension leads to diagnostics, while undefined and error states reload.
    when (state) {
        is Loading -> CircularProgress()
        is Success -> {
            // This resolves to the Success overload by static type after the smart cast, not a
            // recursive call to this function.
            TelbeRaDetailsScreen(
                state = state,
                listener = listener
            )
        }
        is TelbeRaOrderAlready -> {
            SolsaRixEventScreen(
                event = state.event,
                onButtonClick = listener::goToMain,
            )
        }
        is TelbeRaLoginSuspend -> SolsaRixEventScreen(
            event = state.event,
            onButtonClick = listener::goToDiagnostic,
        )
        is TelbeRaUndefined -> SolsaRixEventScreen(
            event = state.event,
            onButtonClick = listener::onReload,
        )
        is TelbeRaSuccess -> SolsaRixEventScreen(
            event = state.event,
            onButtonClick = listener::goToMain,
        )
        is ErrorEvent -> SolsaRixEventScreen(
            event = state.event,
            onButtonClick = listener::onReload,
        )
    }
}

@Composable
fun TelbeRaDetailsScreen(
    state: Success,
    listener: TelbeRaDetailsListener
) {
    val coroutineScope = rememberCoroutineScope()
    // Both sheets start hidden and appear only on user action; the second argument is passed
    // identically to both sheet states.
    val instructionSheetState = rememberInitiumSheetState(InitiumSheetValue.Hidden, true)
    // Sheet hide and show are suspend calls, so each one is launched on a scope tied to this
    // composition; leaving the screen cancels any pending animation.
    val hideInstructionSheet = { coroutineScope.launch { instructionSheetState.hide() } }
    val offerSheetState = rememberInitiumSheetState(InitiumSheetValue.Hidden, true)
    val hideOfferSheet = { coroutineScope.launch { offerSheetState.hide() } }

    // The offer sheet wraps the instruction sheet, which wraps the screen content.
    InitiumModalBottomSheet(
        sheetContent = {
            val offerSheet = state.offerSheet
            SolsaRixBottomSheet(
                offerSheet.title,
                offerSheet.description,
                offerSheet.buttonTitle,
                {
                    // The connect request is sent before the hide starts, so the action is not
                    // lost if the sheet animation is cancelled.
                    listener.onConnect()
                    hideOfferSheet()
                },
                { hideOfferSheet() }
            ) {
                SolsaRixBottomSheetBody(state.offerSheet.details)
            }
        },
        sheetState = offerSheetState,
        showDragHandle = true,
        content = {
            InitiumModalBottomSheet(
                sheetContent = {
                    val instructionBottomSheet = state.instructionBottomSheet
                    TelbeRaInstructionBottomSheet(
                        title = instructionBottomSheet.sheetTitle,
                        dismissButtonTitle = instructionBottomSheet.onDismissButtonTitle,
                        onDismissButtonClick = { hideInstructionSheet() },
                        instructionList = StableList(state.instructionBottomSheet.instructionList),
                    )
                },
                sheetState = instructionSheetState,
                showDragHandle = true,
                content = {
                    SolsaRixContent(
                        state = state,
                        instructionSheetState = instructionSheetState,
                        offerSheetState = offerSheetState
                    )
                }
            )
        }
    )
}

@Composable
fun SolsaRixContent(
    state: Success,
    instructionSheetState: InitiumSheetState,
    offerSheetState: InitiumSheetState
) {
    val coroutineScope = rememberCoroutineScope()
    InitiumScaffold(
        floatingActionButton = {
            LargeActionButton(
                buttonText = state.nextButtonTitle,
                onClick = { coroutineScope.launch { offerSheetState.show() } }
            )
        }
    ) {
        AddAddTvContent(
            state = state,
            instructionSheetState = instructionSheetState
        )
    }
}

@Composable
fun AddAddTvContent(
    state: Success,
    instructionSheetState: InitiumSheetState
) {
    val coroutineScope = rememberCoroutineScope()
    val offer = state.offer
    val tvOption = offer.tvOption
    // toInt() truncates toward zero, so an amount of 199.99 shows as "199"; a missing TV option
    // yields an empty amount rather than "null".
    val tvOptionAmount = if (tvOption != null) tvOption.price.amount.toInt().toString() else ""
    val extraOption = offer.extraOption
    val extraOptionAmount = if (extraOption != null) extraOption.price.amount.toInt().toString() else ""
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
        ) {
            SolsaRixHeader(offer.title, offer.description)
            val currentTariff = offer.currentTariff
            val currentTariffPrice = currentTariff.price
            // Prices render as whole units plus currency, e.g. amount 3500.0 with currency "₸"
            // becomes "3500 ₸"; any fractional part is dropped.
            val currentTariffPriceText = "${currentTariffPrice.amount.toInt()} ${currentTariffPrice.currency}"
            val newTariff = offer.newTariff
            val newTariffPrice = newTariff.price
            val newTariffPriceText = "${newTariffPrice.amount.toInt()} ${newTariffPrice.currency}"
            SolsaRixPriceDetails(
                offer.priceTitle,
                currentTariff.name,
                currentTariffPriceText,
                newTariff.name,
                newTariffPriceText,
                offer.tvOption?.name ?: "",
                extraOptionAmount,
                "$tvOptionAmount ${offer.tvOption?.price?.currency ?: ""}",
                extraOption?.name ?: "",
                "$extraOptionAmount ${extraOption?.price?.currency ?: ""}",
            )
            SolsaRixInfo(offer.infoTitle, offer.infoText, offer.infoNote)
            SolsaRixInstructionButton(state.instructionButtonTitle, state.instructionButtonSubtitle) {
                // The instruction sheet is nested inside the offer sheet, so opening it here
                // leaves the offer sheet state unchanged.
                coroutineScope.launch { instructionSheetState.show() }
            }
        }
    }
}
