/*
 * Asks analytics to create an order for a product, stores the returned orderId in the view model's
 * index and opens a CONFIRM sheet. That sheet uses the response title and message, falling back to
 * empty text, with translated connect and cancel buttons. Any failure other than cancellation
 * shows the generic error sheet.
 */
package app.priceplan.usages

import extrapackage.ExtraPackageView
import kotlinx.coroutines.flow.update
import kotlin.coroutines.cancellation.CancellationException

suspend fun PostpaidRoamingViewModel.createOrder(productCode: String) {
    try {
        // A missing response throws here and ends in the error sheet below.
        val connectOrder = requireNotNull(analytics.createOrder(productCode))
        // index is assigned before the state update, so the order id is already stored when the
        // confirm sheet appears.
        index = connectOrder.orderId
        state.update {
            it.copy(
                connectExtraPackageState = PackageSelectionState.CONFIRM,
                extraPackageBottomSheetInfo = ExtraPackageView.ExtraPackageBottomSheetInfo(
                    title = connectOrder.title.orEmpty(),
                    subtitle = connectOrder.message.orEmpty(),
                    buttonText = stringProvider.translate("connect"),
                    dismissButtonText = stringProvider.translate("cancel")
                )
            )
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation keeps propagating and is not turned into an error
        // sheet.
        throw e
    } catch (e: Exception) {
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
