/*
 * Sends the connect request for a product through analytics and turns the outcome into view model
 * state. Success fills statusScreenData. A failed response sets a bottom sheet:
 * INSUFFICIENT_BALANCE with a cancel button when the stored dashboard allows a balance refill,
 * otherwise ERROR with no dismiss button. Any exception other than cancellation becomes a generic
 * error sheet with a translated OK button.
 */
package app.priceplan.usages

import extrapackage.ExtraPackageView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

suspend fun PostpaidRoamingViewModel.connectOrder(productCode: String) {
    try {
        val connectOrder = analytics.connectOrder(productCode)
        if (connectOrder.successful) {
            state.update {
                // Only the first action's name becomes the button label, so an empty or null
                // actions list leaves it null.
                it.copy(
                    statusScreenData = ExtraPackageView.StatusScreenData(
                        title = connectOrder.title,
                        subtitle = connectOrder.message,
                        buttonText = connectOrder.actions?.firstOrNull()?.name
                    )
                )
            }
        } else {
            // A failed connect reads the stored dashboard to choose between a top-up prompt and a
            // plain error.
            val dashboard = preferences.dashboard
            // A null dashboard or a missing postpaidBalance counts as no refill, because the chain
            // must equal true exactly.
            val isRefillAvailable = dashboard?.postpaidBalance?.isBalanceRefillAvailable == true

            if (isRefillAvailable) {
                state.update {
                    it.copy(
                        connectExtraPackageState = PackageSelectionState.INSUFFICIENT_BALANCE,
                        extraPackageBottomSheetInfo = ExtraPackageView.ExtraPackageBottomSheetInfo(
                            title = connectOrder.title,
                            subtitle = connectOrder.message,
                            buttonText = connectOrder.actions?.firstOrNull()?.name,
                            dismissButtonText = stringProvider.translate("cancel")
                        )
                    )
                }
            } else {
                state.update {
                    it.copy(
                        connectExtraPackageState = PackageSelectionState.ERROR,
                        extraPackageBottomSheetInfo = ExtraPackageView.ExtraPackageBottomSheetInfo(
                            title = connectOrder.title,
                            subtitle = connectOrder.message,
                            buttonText = connectOrder.actions?.firstOrNull()?.name,
                            dismissButtonText = null
                        )
                    )
                }
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops normally instead of showing the error
        // sheet.
        throw e
    } catch (e: Exception) {
        // Any other exception collapses into the generic error sheet with an OK button.
        state.update {
            it.copy(
                connectExtraPackageState = PackageSelectionState.ERROR,
                extraPackageBottomSheetInfo = ExtraPackageView.ExtraPackageBottomSheetInfo(
                    title = stringProvider.translate("generic_error"),
                    subtitle = "",
                    buttonText = stringProvider.translate("ok"),
                    dismissButtonText = ""
                )
            )
        }
    }
}
