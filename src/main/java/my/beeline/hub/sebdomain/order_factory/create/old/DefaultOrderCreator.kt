/*
 * Creates a generic order by copying every query parameter of a deep link into a JSON body and
 * posting it through the coroutine API for the current account.
 */
package my.beeline.hub.sebdomain.order_factory.create.old

import android.net.Uri
import com.google.gson.JsonObject
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.coredata.api.CoroutinesAPI
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.sebdomain.order_factory.create.OrderCreatorStrategy

/** Создательница обычных заказов */
internal class DefaultOrderCreator(
    val accountHolder: AccountHolder,
    private val coroutinesAPI: CoroutinesAPI,
    private val weldeTecPreferences: WeldeTecPreferences,
) : OrderCreatorStrategy<CreateOrderResponse> {

    override suspend fun createOrder(deepLink: Uri): CreateOrderResponse? {

        val json = JsonObject()
        // Names come from a set, so each key is added once, holding the first value
        // getQueryParameter finds for it.
        deepLink.queryParameterNames.forEach { name ->
            json.addProperty(name, deepLink.getQueryParameter(name) ?: "")
        }

        // The sub-account is the preference value when it is non-blank, otherwise the holder's.
        return coroutinesAPI.createOrder(
            account = accountHolder.account,
            subAccount = weldeTecPreferences.weldeTecAccountForUnitedDashboard.ifBlank { accountHolder.subAccount },
            body = json,
        )
    }
}
