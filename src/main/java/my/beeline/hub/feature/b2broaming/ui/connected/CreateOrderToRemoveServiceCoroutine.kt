/*
 * Asks the order fetcher to create a REMOVE_B2B_ROAMING order for the current service and folds
 * the outcome into the view model's mutable state. Each of the three result branches turns
 * isLoading off. Success opens the disconnect dialog with the returned title and message. Both
 * error kinds hide that dialog and show the status view, with content chosen from the error.
 */
package my.beeline.hub.feature.b2broaming.ui.connected

import kotlinx.coroutines.flow.update
import app.data.remote.OrderFetcher

suspend fun B2BConnectedRoamingServiceDetailsViewModel.createOrderToRemoveService() {
    // A null serviceId falls back to an empty string, so the request is still sent.
    when (val result = interactor.orderFetcher.createOrder("REMOVE_B2B_ROAMING", serviceId ?: "")) {
        is OrderFetcher.Result.Success -> {
            val data = result.data
            // The order id from the response is stored in errorCode.
            errorCode = data.orderId
            mutableState.update { state ->
                state.copy(
                    isLoading = false,
                    showDisconnectDialog = true,
                    dialogTitle = data.title,
                    dialogMessage = data.message
                )
            }
        }
        is OrderFetcher.Result.ErrorWithInfo -> {
            val info = result.info
            mutableState.update { state ->
                val code = info.code
                // Only the code uinotify.postpaid.roaming.error gets the icon and a localized
                // return_to_main button, with isDisconnectFailed false. Any other code sets
                // isDisconnectFailed true and leaves buttonTitle null.
                state.copy(
                    isLoading = false,
                    showStatus = true,
                    showDisconnectDialog = false,
                    isDisconnectFailed = code != "uinotify.postpaid.roaming.error",
                    status = B2BConnectedRoamingServiceDetailsComponent.DetailsStatus(
                        errorCode = code,
                        showIcon = code == "uinotify.postpaid.roaming.error",
                        buttonTitle = if (code == "uinotify.postpaid.roaming.error") {
                            localization.getString("return_to_main")
                        } else {
                            null
                        },
                        title = info.title,
                        message = info.message
                    )
                )
            }
        }
        is OrderFetcher.Result.ErrorState -> {
            // When no error info comes back, the status shows a localized generic_error title, no
            // message and an ok button, and isDisconnectFailed is false.
            mutableState.update { state ->
                state.copy(
                    isLoading = false,
                    showStatus = true,
                    showDisconnectDialog = false,
                    isDisconnectFailed = false,
                    status = B2BConnectedRoamingServiceDetailsComponent.DetailsStatus(
                        title = localization.getString("generic_error"),
                        message = null,
                        buttonTitle = localization.getString("ok")
                    )
                )
            }
        }
    }
}
