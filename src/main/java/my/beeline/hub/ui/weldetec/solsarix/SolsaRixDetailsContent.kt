/*
 * Picks one screen per state: the loaded offer, one of four event outcome screens, or a
 * full-screen spinner for anything else. Each outcome maps its server event to SolsaRixEvent and
 * wires its button to a different view model action. The loaded screen is a scrolling column of
 * offer text, prices and the number field, with a bottom bar pinned under it and a modal confirm
 * sheet on top while the state asks for it. Every user action goes straight to a
 * SolsaRixDetailsViewModel method.
 */
package my.beeline.hub.ui.weldetec.solsarix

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
import my.beeline.hub.ui.weldetec.solsarix.component.MsisdnField
import my.beeline.hub.ui.weldetec.solsarix.component.OfferDescriptionInfo
import my.beeline.hub.ui.weldetec.solsarix.component.SheetContent
import my.beeline.hub.ui.weldetec.solsarix.component.SolsaRixBottomBar
import my.beeline.hub.ui.weldetec.solsarix.component.SolsaRixBottomSheet
import my.beeline.hub.ui.weldetec.solsarix.component.SolsaRixEventScreen
import my.beeline.hub.ui.weldetec.solsarix.component.SubscriptionInfo
import solsarix.details.SolsaRixLoginSuspendEvent
import solsarix.details.SolsaRixOrderAlreadyEvent
import solsarix.details.SolsaRixSuccessEvent
import solsarix.details.SolsaRixUndefinedEvent
import solsarix.details.TelbeRaEvent

// The add-SIM offer screen: loading, the loaded offer with its number field and confirm sheet, or an outcome screen.
@Composable
internal fun SolsaRixDetailsContent(state: SolsaRixDetailsState, viewModel: SolsaRixDetailsViewModel) {
    // Any state not matched above, loading included, falls to the spinner in the else branch.
    when (state) {
        is SolsaRixDetailsState.Success -> SolsaRixLoaded(state, viewModel)
        is SolsaRixLoginSuspendEvent -> SolsaRixEventScreen(state.event.toEvent(), viewModel::goToDiagnostic)
        is SolsaRixOrderAlreadyEvent -> SolsaRixEventScreen(state.event.toEvent(), viewModel::goToMain)
        is SolsaRixSuccessEvent -> SolsaRixEventScreen(state.event.toEvent(), viewModel::goToMain)
        is SolsaRixUndefinedEvent -> SolsaRixEventScreen(state.event.toEvent(), viewModel::onReload)
        else -> CircularProgress(Modifier.fillMaxSize())
    }
}

/**
 * valueOf matches by constant name, so a type whose name EventType lacks throws
 * IllegalArgumentException.
 */
private fun TelbeRaEvent.toEvent() = SolsaRixEvent(EventType.valueOf(type.name), title, description, buttonTitle)

/**
 * A null price gives an empty string; toInt drops any fraction before the unit is appended.
 */
private fun Price?.text() = if (this == null) "" else "${value.toInt()} $unit"

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SolsaRixLoaded(state: SolsaRixDetailsState.Success, viewModel: SolsaRixDetailsViewModel) {
    val item = state.item
    // Only a Failed.Reason verification marks the field as an error and supplies its helper text;
    // any other verification leaves both off.
    val failed = item.msisdn.verification as? Verification.Failed.Reason
    Column(Modifier.fillMaxSize()) {
        // weight(1f) gives the scroll area only the height the bottom row leaves, so the bar stays
        // pinned below the content.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp)) {
            OfferDescriptionInfo(item.offerTitle, item.offerDescription)
            // The without-discount price is passed as a bare number and a separate unit, unlike
            // the others, which go through text(); missing parts become empty strings.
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
            MsisdnField(
                title = item.addNumberSectionTitle,
                label = state.textFieldLabel,
                description = item.addNumberSectionDescription,
                msisdn = item.msisdn.value,
                isError = failed != null,
                helperText = failed?.message.orEmpty(),
                onAddNewMsisdn = viewModel::onAddNewMsisdn,
            )
        }
        // While loading, the spinner takes the bar's place, so the further button is not shown.
        if (state.isLoading) CircularProgress() else SolsaRixBottomBar(state.nextButtonTitle, viewModel::onFurtherButtonClick)
    }
    // Swiping the sheet away and its dismiss button both call the same dismiss handler.
    if (state.onSheetOpen) {
        val sheet = state.bottomSheet
        ModalBottomSheet(onDismissRequest = viewModel::onBottomSheetDismissButtonClick) {
            SolsaRixBottomSheet(
                sheet.sheetTitle, sheet.onConfirmButtonTitle, sheet.onDismissButtonTitle,
                viewModel::onBottomSheetConfirmButtonClick, viewModel::onBottomSheetDismissButtonClick,
            ) { SheetContent(sheet.sheetDescription) }
        }
    }
}
