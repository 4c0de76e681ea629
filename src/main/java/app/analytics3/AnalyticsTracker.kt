/*
 * Builds analytics events and passes them to the ScreenNavigator's logEvent, and reports screen
 * visits through its openRoute. Each buy and port method puts a device ID pair first in the
 * parameter list, adds a fixed prefix to the event name and sends the result through sendEvent,
 * which drops parameters whose value is null. logEvent instead maps an AnalyticsEvent onto a fixed
 * set of keys, mixing in the tracker's mutable deliveryType and a status derived from the event's
 * error. deliveryType is the only state kept between calls, so it must be set before logEvent for
 * it to appear.
 */
package app.analytics3

import android.content.Context
import app.device3.TokenProvider
import app.screens3.ScreenNavigator
import app.analytics8.Event
import retrofit2.HttpException

class AnalyticsTracker(
    private val deviceIdProvider: TokenProvider,
    val tracker: ScreenNavigator
) {
    /**
     * Read by logEvent on each call; while it is null, the deliveryType key is left out of the
     * payload.
     */
    var deliveryType: String? = null

    // Reports the screen the context shows, under its class name.
    fun onScreenVisited(context: Context) = tracker.openRoute(context.javaClass.simpleName)

    /**
     * Null values are filtered out before the map is built, and with duplicate keys toMap keeps
     * the last one, so [("a","1"),("a",null),("a","2")] gives a=2.
     */
    fun sendEvent(eventName: String, parameters: ArrayList<Pair<String, String?>> = arrayListOf()) {
        tracker.logEvent(
            Event(
                name = eventName,
                payload = parameters.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
            )
        )
    }

    fun buyEsim(
        eventName: String,
        paramsList: ArrayList<Pair<String, String?>> = arrayListOf()
    ) {
        // The pair goes in at index 0 of the passed list itself, not a copy, so a deviceId the
        // caller already put in the list sits later and wins in sendEvent's toMap; a null device
        // ID is dropped there.
        paramsList.add(
            0,
            Pair(
                "deviceId",
                deviceIdProvider.getDeviceId()
            )
        )
        // The event name is a fixed prefix, two underscores and then eventName; the other buy and
        // port methods differ from this one only in that prefix.
        sendEvent("Купить_номер/eSIM__" + eventName, paramsList)
    }

    fun buyNumber(
        eventName: String,
        parameters: ArrayList<Pair<String, String?>> = arrayListOf()
    ) {
        parameters.add(
            0,
            Pair(
                "deviceId",
                deviceIdProvider.getDeviceId()
            )
        )
        sendEvent("Купить_номер__" + eventName, parameters)
    }

    fun buyOnlineSim(
        eventName: String,
        paramsList: ArrayList<Pair<String, String?>> = arrayListOf(),
    ) {
        paramsList.add(
            0,
            Pair(
                "deviceId",
                deviceIdProvider.getDeviceId()
            )
        )
        sendEvent("Купить_номер/Online_SIM__" + eventName, paramsList)
    }

    fun portDelivery(
        eventName: String,
        parameters: ArrayList<Pair<String, String?>> = arrayListOf(),
    ) {
        parameters.add(
            0,
            Pair(
                "deviceId",
                deviceIdProvider.getDeviceId()
            )
        )
        sendEvent("Портация/доставка__" + eventName, parameters)
    }

    fun portEsim(
        eventName: String,
        paramsList: ArrayList<Pair<String, String?>> = arrayListOf(),
    ) {
        paramsList.add(
            0,
            Pair(
                "deviceId",
                deviceIdProvider.getDeviceId()
            )
        )
        sendEvent("Портация/eSIM__" + eventName, paramsList)
    }

    fun portNumber(
        eventName: String,
        parameters: ArrayList<Pair<String, String?>> = arrayListOf(),
    ) {
        parameters.add(
            0,
            Pair(
                "deviceId",
                deviceIdProvider.getDeviceId()
            )
        )
        sendEvent("Портация__" + eventName, parameters)
    }

    fun portOnlineSim(
        eventName: String,
        paramsList: ArrayList<Pair<String, String?>> = arrayListOf(),
    ) {
        paramsList.add(
            0,
            Pair(
                "deviceId",
                deviceIdProvider.getDeviceId()
            )
        )
        sendEvent("Портация/Online_SIM__" + eventName, paramsList)
    }

    /**
     * Event parameters come from the AnalyticsEvent fields, except deliveryType, which is read from
     * this tracker's property.
     */
    fun logEvent(
        analytics: AnalyticsEvent
    ) {
        // Null values are removed before sending, so an event without qrData loses both hash and
        // qr_deeplink, and an unset deliveryType property drops its key.
        val parameters = mapOf(
            Pair("process", analytics.process),
            Pair("deliveryType", deliveryType),
            Pair("category", analytics.category),
            Pair("pp", analytics.pp),
            Pair("type", analytics.type),
            Pair("position", analytics.position),
            Pair("title", analytics.title),
            Pair("valid", analytics.valid),
            Pair("hash", analytics.qrData?.hash),
            Pair("qr_deeplink", analytics.qrData?.deeplink),
            Pair("amount", analytics.amount)
        )

        // Only an HttpException yields its code as an Int plus its message; no error and any other
        // exception both give status as the string "200", so an IOException still logs status=200.
        val errorParameters: Map<String, Any?> = when (val error = analytics.error) {
            is HttpException -> mapOf(
                Pair(
                    "status",
                    error.code()
                ),
                Pair("failureReason", error.message)
            )
            else -> mapOf("status" to "200")
        }

        // In parameters + errorParameters the right-hand map wins on shared keys, but the two key
        // sets do not overlap, so every non-null entry survives.
        tracker.logEvent(
            Event(
                name = analytics.eventName,
                payload = (parameters + errorParameters).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
            )
        )
    }

    /**
     * error and title are var, so they can be set after construction and before the event is
     * passed to logEvent.
     */
    data class AnalyticsEvent(
        val eventName: String,
        var error: Exception? = null,
        val deliveryType: String? = null,
        val process: String,
        val category: String? = null,
        val pp: String? = null,
        val type: String? = null,
        val position: String? = null,
        var title: String? = null,
        val qrData: QrData? = null,
        val valid: Boolean? = null,
        val amount: Int? = null
    )

    data class QrData(
        val hash: String? = null,
        val deeplink: String? = null,
    )
}
