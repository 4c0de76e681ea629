/*
 * Passes the fragment's holder, config provider and header renderer into simplyContent with the
 * default modifier, and routes each payment-options request to
 * MyPaymentsActions.showMenuBottomSheet.
 */
package app.header.ui

import androidx.compose.runtime.Composable
import app.compose.lambdas.BottomSheetSlot
import app.velvivia.mypayments.MyPaymentsActions

@Composable
internal fun SimplyScreenContent(
    fragment: SimplyMainFragment,
    snackBarHostState: BottomSheetSlot,
) {
    simplyContent(
        component = fragment.pricePlanPaymentHolder,
        simplyViewProvider = fragment.configProvider,
        headerContentProvider = fragment.headerContentProvider,
        snackBarHostState = snackBarHostState,
        showPaymentOptions = MyPaymentsActions::showMenuBottomSheet,
    )
}
