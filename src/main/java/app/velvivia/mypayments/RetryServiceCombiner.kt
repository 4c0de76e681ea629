/*
 * Turns a favorite's stored arguments and a fetched service into a RetryResult. The arguments body
 * is read as a JSON object into a map, and an amount is pulled out of it or unpacked. The
 * service's payment way picks which screen provider gets the data. An ERROR from either input
 * marks the result failed, yet a screen is still built whenever service data exists.
 */
package app.velvivia.mypayments

import app.ralbenex.mypayments.items.RetryResult
import app.phone.PhoneConstants
import my.beeline.hub.data.models.velviVia.service.ServiceById
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.ui.velviViaServices.service.PayServiceIntentProvider
import my.beeline.hub.ui.velviViaServices.service.custom.CustomServiceIntentProvider
import navigation4.Screen
import okhttp3.ResponseBody
import org.json.JSONObject

class RetryServiceCombiner(private val interactor: RetryServiceInteractor, private val recipient: String) {

    fun combine(
        extraDataResource: Resource<ResponseBody>,
        serviceResource: Resource<ServiceById>
    ): RetryResult {
        var isFailed = false
        if (extraDataResource.status == Status.ERROR || serviceResource.status == Status.ERROR) {
            isFailed = true
        }
        val newServiceItem = serviceResource.data
        var amount: String? = null
        var screen: Screen? = null
        val map: MutableMap<String, Any?> = HashMap()
        val responseBody = extraDataResource.data
        // string() consumes the response body, so it can be read only once. The sid and txn_id
        // keys are kept out of the map.
        responseBody?.string()?.let { s: String ->
            val json = JSONObject(s)
            val it = json.keys()
            while (it.hasNext()) {
                val next = it.next()
                if (next != "sid" && next != "txn_id") {
                    map[next] = json[next]
                }
            }
        }
        // Without service data the screen stays null, and the result carries only the failure
        // flag.
        if (newServiceItem != null) {
            var value = map["amount"]
            if (value != null) {
                // Example: an amount of "150.5" is used as the amount as it stands. An amount of
                // {"fee":3} is removed from the map, fee=3 is added in its place, and amount stays
                // null.
                if (!value.toString().isBlank()) {
                    value = value.toString()
                    // An amount that does not parse holds a JSON object whose fields are merged into the map
                    amount = if (value.toDoubleOrNull() != null) {
                        value
                    } else {
                        map.remove("amount")
                        val helpMap: MutableMap<String, Any?> = HashMap()
                        val json = JSONObject(value)
                        val keys = json.keys()
                        while (keys.hasNext()) {
                            val next = keys.next()
                            helpMap[next] = json[next]
                        }
                        map.putAll(helpMap)
                        // amount is still null at this point, so the nested-object case hands the
                        // screen provider no amount.
                        amount
                    }
                } else if (value is Double || value is Int) {
                    amount = value.toString()
                }
            }
            // Only the FENVARIO provider receives the full argument map; others get the recipient
            // instead.
            screen = if (newServiceItem.paymentWay == PhoneConstants.PaymentProvider.FENVARIO.id) {
                CustomServiceIntentProvider(newServiceItem, amount, map, true)
            } else {
                PayServiceIntentProvider(newServiceItem, amount, recipient, true)
            }
        }
        return RetryResult(screen, isFailed)
    }
}
