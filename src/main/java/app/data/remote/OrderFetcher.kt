/*
 * Sends an order built from an action and an offer id for the phone number and sub-account in
 * preferences, then sorts the reply into an OrderResult. A non-null reply is copied into a
 * B2BRoamingConnectOrder, keeping only action names and the title, message and icon of each
 * notification, while its error field is set aside. No error gives Success, a null reply gives
 * Error, and an error string is parsed as JSON to choose between ErrorWithInfo and Error.
 */
package app.data.remote

import app.roaming.B2BRoamingRepository
import app.roaming.OrderRequest
import my.beeline.hub.data.preferences.Preferences
import org.json.JSONObject
import roaming.B2BRoamingConnectOrder
import roaming.B2BRoamingAction
import roaming.B2BRoamingNotification

class OrderFetcher(val api: B2BRoamingRepository, val preferences: Preferences) {
    sealed interface OrderResult {
        data class Success(val orderData: B2BRoamingConnectOrder) : OrderResult
        data class ErrorWithInfo(val errorData: ErrorInfo) : OrderResult
        data object Error : OrderResult
    }
    /**
     * Holds the message, localizationKey and description read from the error JSON, for
     * ErrorWithInfo.
     */
    class ErrorInfo(
        val message: String, val localizationKey: String, val description: String
    )
    suspend fun fetchOrder(action: String, offerId: String): OrderResult {
        val request = OrderRequest(action = action, offerId = offerId)
        val resp = api.createOrder(
            preferences.phoneNumber,
            preferences.subAccount,
            request
        )
        /**
         * Set only inside the with block, so it stays null whenever the reply itself is null.
         */
        var errorString: String? = null
        val orderData = if (resp == null) {
            null
        } else {
            with (resp) {
                val allowed = this.allowed
                val orderId = this.orderId
                val title = this.title
                val message = this.message
                val icon = this.icon
                val actionsSource = this.actions
                val actionsTarget: ArrayList<B2BRoamingAction>?
                if (actionsSource == null) {
                    actionsTarget = null
                } else {
                    actionsTarget = ArrayList<B2BRoamingAction>()
                    for (i in actionsSource) {
                        // Only the action's name is carried over, into the action field.
                        val orderItem = B2BRoamingAction(
                            action = i.name
                        )
                        actionsTarget.add(orderItem)
                    }
                }
                val notificationsSource = this.notifications
                val notificationsTarget: ArrayList<B2BRoamingNotification>?
                if (notificationsSource == null) {
                    notificationsTarget = null
                } else {
                    notificationsTarget = ArrayList<B2BRoamingNotification>()
                    for (i in notificationsSource) {
                        val notification = B2BRoamingNotification(
                            title = i.title,
                            message = i.message,
                            icon = i.icon
                        )
                        notificationsTarget.add(notification)
                    }
                }

                val order = B2BRoamingConnectOrder(
                    allowed = allowed,
                    orderId = orderId,
                    title = title,
                    message = message,
                    icon = icon,
                    actions = actionsTarget,
                    notifications = notificationsTarget,
                    error = error
                )

                // Copied out so the branch after the with block can choose the result from it.
                errorString = error

                order
            }
        }

        /**
         * orderData is null only when resp is null, so the second branch below covers exactly a
         * null reply with no error.
         */
        return if (errorString == null && orderData != null) {
            OrderResult.Success(orderData = orderData)
        } else if (errorString == null) {
            OrderResult.Error
        } else {
            // The error field carries a JSON object describing the failure.
            val jsonObject = JSONObject(errorString ?: "")
            val tCode = jsonObject.getString("code")
            val localizationKey = jsonObject.getString("localizationKey")
            // For example, code BAD_REQUEST with localizationKey "k" gives ErrorWithInfo. Any
            // other code, or an empty key, gives Error without reading message or description.
            if (tCode == "BAD_REQUEST" && localizationKey.isNotEmpty()) {
                val message = jsonObject.getString("message")
                val description = jsonObject.getString("description")
                OrderResult.ErrorWithInfo(
                    errorData = ErrorInfo(
                        message = message,
                        localizationKey = localizationKey,
                        description = description
                    )
                )
            } else {
                OrderResult.Error
            }
        }
    }
}
