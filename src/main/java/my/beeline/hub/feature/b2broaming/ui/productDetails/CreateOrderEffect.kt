/*
 * Turns the result of fetching an ADD_B2B_ROAMING order for the selected offer into UI state on
 * ProductDetailsViewModel. On success it opens a confirm bottom sheet and stores the order id that
 * onConfirmConnection later executes. An ErrorWithInfo result fills the status screen, and the
 * localization key decides its visibility, text split and buttons. A plain Error reuses the bottom
 * sheet as a generic error. Every branch clears isLoading, and the effect expects viewModel.offer
 * to have been set by showConfirmation first.
 */
package my.beeline.hub.feature.b2broaming.ui.productDetails

import app.data.remote.OrderFetcher
import kotlinx.coroutines.flow.update

class CreateOrderEffect(val viewModel: ProductDetailsViewModel) {

    suspend operator fun invoke() {

        // With no offer chosen, the order is still requested, with an empty offer id.
        val offerId = viewModel.offer?.id ?: ""
        val orderData = viewModel.navigator.createOrderUseCase.fetchOrder(
            action = "ADD_B2B_ROAMING",
            offerId = offerId
        )
        when (orderData) {
            is OrderFetcher.OrderResult.Success -> {
                val data = orderData.orderData
                // The order id is kept in errorCode because onConfirmConnection puts it into the
                // orderId parameter of the execute request.
                viewModel.errorCode = data.orderId

                // The first server action's name (its button text) wins, and the translated
                // "connect" is the fallback.
                val connectText =
                    data.actions?.firstOrNull()?.action ?: viewModel.resources.translate("connect")

                val cancelText = viewModel.resources.translate("cancel")
                // Setting CONFIRM together with the sheet data lets the view show a sheet that is
                // ready to accept.
                viewModel.mutableState.update {
                    it.copy(
                        isLoading = false,
                        confirmActionBottomSheetData = ProductDetailsView.ConfirmActionBottomSheetData(
                            title = data.title,
                            subtitle = data.message,
                            buttonText = connectText,
                            dismissButtonText = cancelText
                        ),
                        confirmConnectionStatus = ProductDetailsView.ConfirmConnectionStatus.CONFIRM,
                    )
                }
            }

            is OrderFetcher.OrderResult.ErrorWithInfo -> {
                val errorData = orderData.errorData
                // The status screen is shown for every key except serviceconnected and error. For
                // example, abandonbo or any unlisted key gives true, while serviceconnected gives
                // false.
                val showMessage = (errorData.localizationKey != "uinotify.postpaid.roaming.serviceconnected") &&
                    errorData.localizationKey != "uinotify.postpaid.roaming.error"
                val showError =
                    errorData.localizationKey == "uinotify.postpaid.roaming.error"
                // The description carries two parts separated by "<br>"
                val suggestions =
                    if (errorData.localizationKey == "uinotify.postpaid.roaming.abandonbo") {
                        // For example, "Stay <br> Leave" gives ("Stay", "Leave"). A description
                        // without the separator gives (text, ""), and a null description gives
                        // ("", ""). Because of limit = 2, any later "<br>" stays inside the second
                        // part.
                        errorData.description?.split("<br>", limit = 2)?.map { it.trim() }
                            ?.let { list -> Pair(list.getOrElse(0) { "" }, list.getOrElse(1) { "" }) }
                            ?: Pair("", "")
                    } else null
                // Only serviceconnected (disconnect) and error (main roaming button) get a primary
                // button, and every other key leaves it null.
                var primaryButtonDesc =
                    if (errorData.localizationKey == "uinotify.postpaid.roaming.serviceconnected") viewModel.resources.translate("disconnect_service") else if (errorData.localizationKey == "uinotify.postpaid.roaming.error") viewModel.resources.translate(
                        "b2b.unit.roaming.main.button"
                    ) else null

                // Only the serviceconnected case offers a way back, so the status screen shows two
                // buttons there.
                val secondaryButtonDesc =
                    if (errorData.localizationKey == "uinotify.postpaid.roaming.serviceconnected") viewModel.resources.translate("back") else null

                viewModel.mutableState.update {
                    it.copy(
                        isLoading = false,
                        showStatusScreen = showMessage,
                        statusScreenData = ProductDetailsView.StatusScreenData(
                            showError = showError,
                            id = errorData.localizationKey,
                            title = errorData.message,
                            subtitle = errorData.description,
                            suggestions = suggestions,
                            primaryButtonText = primaryButtonDesc,
                            secondaryButtonText = secondaryButtonDesc,
                        )
                    )
                }
            }

            // The confirm sheet is reused in ERROR status with a single "ok" button.
            // dismissButtonText is null, so no cancel option is passed.
            OrderFetcher.OrderResult.Error -> {
                val errorText = viewModel.resources.translate("generic_error")

                val errorButtonText = viewModel.resources.translate("ok")
                viewModel.mutableState.update {
                    it.copy(
                        isLoading = false,
                        confirmActionBottomSheetData = ProductDetailsView.ConfirmActionBottomSheetData(
                            title = errorText,
                            subtitle = null,
                            buttonText = errorButtonText,
                            dismissButtonText = null
                        ),
                        confirmConnectionStatus = ProductDetailsView.ConfirmConnectionStatus.ERROR,
                    )
                }
            }
        }
    }
}
