/*
 * Renders the add-TV offer flow from a TelbeRaDetailsState. The public entry picks a view by state
 * subtype, and the Success overload lays out a scrolling offer column above a bottom bar, plus two
 * modal sheets. Apart from scroll position the screen keeps no state of its own: the spinner and
 * both sheets show or hide only when the caller changes the flags in Success and recomposes. Every
 * user action goes straight to TelbeRaDetailsListener.
 */
package my.beeline.hub.ui.weldetec.telbera

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.component.CircularProgress
import my.beeline.hub.feature.superpower.ImmutableList as StableList
import my.beeline.hub.ui.weldetec.solsarix.EventType
import my.beeline.hub.ui.weldetec.solsarix.Price
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixEvent
import my.beeline.hub.ui.weldetec.solsarix.component.OfferDescriptionInfo
import my.beeline.hub.ui.weldetec.solsarix.component.SheetContent
import my.beeline.hub.ui.weldetec.solsarix.component.SolsaRixBottomBar
import my.beeline.hub.ui.weldetec.solsarix.component.SolsaRixBottomSheet
import my.beeline.hub.ui.weldetec.solsarix.component.SolsaRixEventScreen
import my.beeline.hub.ui.weldetec.solsarix.component.SubscriptionInfo
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsState.Success
import my.beeline.hub.ui.weldetec.telbera.component.TelbeRaInstructionBottomSheet
import my.beeline.hub.ui.weldetec.telbera.component.TvodDescriptionInfo
import my.beeline.hub.ui.weldetec.telbera.component.TvodInstructionInfo

// The add-TV offer screen: loading, the loaded offer with its
// instruction and connect sheets, or an outcome screen.
@Composable
fun TelbeRaDetailsScreen(
    state: TelbeRaDetailsState,
    listener: TelbeRaDetailsListener
) {
    // Error and ConnectSuccess both reuse SolsaRixEventScreen and differ only in event type, texts
    // and callback (reload versus go to main). Every other state falls to the full-screen spinner.
    when (state) {
        is Success -> TelbeRaDetailsScreen(state = state, listener = listener)
        is TelbeRaDetailsState.Error -> SolsaRixEventScreen(
            SolsaRixEvent(EventType.UNDEFINED, state.title, state.description, state.refreshButtonTitle),
            listener::onReload,
        )
        is TelbeRaDetailsState.ConnectSuccess -> SolsaRixEventScreen(
            SolsaRixEvent(EventType.PRICE_PLAN_SUCCESS_UPDATE, state.title, state.description, state.buttonTitle),
            listener::goToMain,
        )
        else -> CircularProgress(Modifier.fillMaxSize())
    }
}

/**
 * A null price gives an empty string. Otherwise the value is cut toward zero by toInt and followed
 * by the unit, so value 1500.75 with unit "X" becomes "1500 X".
 */
private fun Price?.text() = if (this == null) "" else "${value.toInt()} $unit"

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TelbeRaDetailsScreen(
    state: Success,
    listener: TelbeRaDetailsListener
) {
    val item = state.item
    Column(Modifier.fillMaxSize()) {
        // weight(1f) gives the scroll area all height left after the bottom bar, so the bar stays
        // pinned while the content scrolls.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp)) {
            OfferDescriptionInfo(item.offerTitle, item.offerDescription)
            // The without-discount price is passed as a bare number and a separate unit rather
            // than through text(). Each package field becomes an empty string when that package or
            // its price is null.
            SubscriptionInfo(
                feeSectionTitle = item.feeSectionTitle,
                currentPricePlanTitle = item.subscriptionFee.title,
                currentPricePlanValue = item.subscriptionFee.price.text(),
                offerPricePlanTitle = item.offerPrice.title,
                offerPricePlanValue = item.offerPrice.price.text(),
                priceWithDiscountTitle = item.packagePriceWithDiscount?.title.orEmpty(),
                priceWithoutDiscountValue = item.packagePriceWithoutDiscount?.price?.value?.toInt()?.toString().orEmpty(),
                priceWithDiscountValue = item.packagePriceWithDiscount?.price.text(),
                priceWithoutDiscountTitle = item.packagePriceWithoutDiscount?.title.orEmpty(),
                priceWithoutDiscountValueUnit = item.packagePriceWithoutDiscount?.price?.unit.orEmpty(),
            )
            TvodDescriptionInfo(item.offerTvodTitle, item.offerTvodDescription, item.imageTvodUrl)
            // The instruction sheet title doubles as this section's label. A click only notifies
            // the listener, and the sheet appears once onInstructionSheetOpen turns true.
            TvodInstructionInfo(state.instructionBottomSheet.sheetTitle, "", listener::onInstructionClick)
        }
        // While isLoading is true the next button is replaced by a spinner, so it can't be pressed
        // again mid-request.
        if (state.isLoading) CircularProgress() else SolsaRixBottomBar(state.nextButtonTitle, listener::onFurtherButtonClick)
    }
    if (state.onConnectSheetOpen) {
        val sheet = state.bottomSheet
        // A swipe or an outside tap calls the same listener method as the dismiss button. The
        // sheet stays open until onConnectSheetOpen turns false.
        ModalBottomSheet(onDismissRequest = listener::onConnectBottomSheetDismissButtonClick) {
            SolsaRixBottomSheet(
                sheet.sheetTitle, sheet.onConfirmButtonTitle, sheet.onDismissButtonTitle,
                listener::onConnectBottomSheetConfirmButtonClick, listener::onConnectBottomSheetDismissButtonClick,
            ) { SheetContent(sheet.sheetDescription) }
        }
    }
    // This check is separate from the connect sheet's, so both sheets are composed at once if both
    // flags are true.
    if (state.onInstructionSheetOpen) {
        val sheet = state.instructionBottomSheet
        ModalBottomSheet(onDismissRequest = listener::onInstructionBottomSheetDismissButtonClick) {
            // The instruction list is wrapped in StableList before it is passed to the sheet, and
            // the sheet has no confirm action, only dismiss.
            TelbeRaInstructionBottomSheet(
                title = sheet.sheetTitle,
                dismissButtonTitle = sheet.onDismissButtonTitle,
                onDismissButtonClick = listener::onInstructionBottomSheetDismissButtonClick,
                instructionList = StableList(sheet.instructionList),
            )
        }
    }
}
