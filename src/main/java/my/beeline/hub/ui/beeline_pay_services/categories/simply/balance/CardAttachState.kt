/*
 * Outcome of loading card attachment: a label with its attached flag, pending, or a failure
 * message.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance

sealed class CardAttachState {
    data class Success(val label: String, val isAttached: Boolean) : CardAttachState()
    data object Loading : CardAttachState()
    data class Error(val errorMessage: String) : CardAttachState()
}
