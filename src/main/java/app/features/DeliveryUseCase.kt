/*
 * Sends delivery info through MnpApi and folds the response into a Result: sent successfully, a
 * message screen to show, or an error text. Each call starts from a default Result, and each
 * branch sets just one of those fields.
 */
package app.features

import app.esim.portation.MnpApi
import app.money.Failure2
import app.money.Failure
import app.money.Success
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.data.DeliveryInfo

class DeliveryUseCase(
    private val repository: MnpApi
) {

    suspend fun execute(deliveryInfo: DeliveryInfo): Result {
        var result = Result()
        when (val response = repository.sendDeliveryInfo(deliveryInfo)) {
            is Success -> {
                val screen = response.value
                val firstAction = screen.actions?.firstOrNull()
                // showMsgScreen must be exactly false here; for example, a screen with no actions
                // and a null flag falls to the else branch and becomes messageScreen, not success.
                if (firstAction?.url == "https://links.example/order-content" || screen.showMsgScreen == false) {
                    result = result.copy(isDeliverySentSuccessfully = true)
                } else {
                    result = result.copy(messageScreen = screen)
                }
            }
            is Failure -> {
                result = result.copy(error = response.message ?: "")
            }

            is Failure2 -> {
                result = result.copy(error = response.e.message ?: "")
            }
        }

        return result
    }

    data class Result(
        val isDeliverySentSuccessfully: Boolean = false,
        val messageScreen: MessageScreen? = null,
        val error: String = ""
    )
}
