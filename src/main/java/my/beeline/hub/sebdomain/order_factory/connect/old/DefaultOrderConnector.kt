/*
 * Connects an order by sending the account, a chosen sub-account, the order id and every deep-link
 * query parameter to CoroutinesAPI. A non-empty stored account from WeldeTecPreferences takes
 * precedence over the holder's sub-account.
 */
package my.beeline.hub.sebdomain.order_factory.connect.old

import android.net.Uri
import com.google.gson.JsonObject
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.coredata.api.CoroutinesAPI
import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.sebdomain.order_factory.connect.OrderConnectorStrategy

class DefaultOrderConnector(
        private val accountHolder: AccountHolder,
        private val coroutinesAPI: CoroutinesAPI,
        private val weldeTecPreferences: WeldeTecPreferences
) :
    OrderConnectorStrategy<ConnectOrderResponse> {

    override suspend fun connectOrder(deepLink: Uri): ConnectOrderResponse {
        // Unlike the other connectors, this never throws on the id: a missing or non-numeric
        // orderId, such as "orderId=abc", becomes 0.
        val orderId = deepLink.getQueryParameter("orderId")?.toIntOrNull() ?: 0
        val jsonObject = JsonObject()
        // Each query parameter, including orderId, becomes a string property of the JSON body. For
        // a repeated name, only the first value is kept.
        deepLink.queryParameterNames.forEach { name ->
            jsonObject.addProperty(name, deepLink.getQueryParameter(name) ?: "")
        }
        // A blank string counts the same as an absent one, so "  " also selects the sub-account.
        val weldeTecAccount = weldeTecPreferences.weldeTecAccountForUnitedDashboard
        // Falls back to the sub-account when no fixed internet account is stored
        return coroutinesAPI.connectOrder(accountHolder.account,
                if(weldeTecAccount.isNullOrBlank())
                    accountHolder.subAccount
                else
                    weldeTecAccount
                , orderId, jsonObject)
    }

}
