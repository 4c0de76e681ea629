/*
 * Builds the flow used to retry a past payment by loading the saved arguments for the payment and
 * the service description, ignoring loading states. The latest result from each is combined into a
 * RetryStatus. The saved JSON becomes an extras map, an amount is taken from or expanded out of
 * it, and the service's payment way picks which screen is built. An error in either source sets
 * the error flag, but a screen is still built whenever service data is present.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import my.beeline.hub.data.models.beeline_pay.service.ServiceById
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.navigation.DorteDorCustomServiceScreen
import my.beeline.hub.navigation.DorteDorServiceScreen
import my.beeline.hub.navigation.Screen
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.models.RetryStatus
import my.beeline.hub.utils.DorteDorConstants
import okhttp3.ResponseBody
import org.json.JSONObject

class RetryServiceInteractor(
    private val dorteDorRepository: DorteDorRepository,
    private val preferences: Preferences,
    packageInfoService: PackageInfoService,
) {

    /**
     * Sent with the service lookup, for example "mb_android_" followed by the app's version name.
     */
    private val userAgent: String = "mb_android_${packageInfoService.versionName}"

    fun retryService(
        paymentId: Long,
        serviceId: Long,
        recipient: String,
    ): Flow<RetryStatus> {
        val favoriteFlow = dorteDorRepository.getFavoriteServiceArguments(paymentId).asFlow()
            .filter { it.status != Status.LOADING }
        val phoneNumber = preferences.phoneNumber
        val serviceFlow = dorteDorRepository.getServicesById(userAgent, phoneNumber, serviceId.toInt()).asFlow()
            .filter { it.status != Status.LOADING }

        return favoriteFlow.combine(serviceFlow) { favoriteResource: Resource<ResponseBody?>, serviceResource: Resource<ServiceById?> ->

            var error = false
            var amount: String? = null
            var screen: Screen? = null

            // The error flag does not stop processing, so partial data from the other source is
            // still used below.
            if (favoriteResource.status == Status.ERROR || serviceResource.status == Status.ERROR) error = true

            val service = serviceResource.data
            val obj = favoriteResource.data
            var extra = HashMap<String, Any?>()

            // Without a body the extras stay an empty map, and an unparseable or null body string
            // also leaves them empty.
            if (obj != null) {
                val responseString = obj.string()
                var jsonObject: JSONObject? = null
                if (responseString != null) {
                    jsonObject = JSONObject(responseString)
                }
                extra = jsonObject?.let {
                    val map = HashMap<String, Any?>()
                    val keys = it.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // sid and txn_id are kept out of the extras that are passed on to the
                        // screen.
                        if (key != "sid" && key != "txn_id") {
                            map[key] = it.get(key)
                        }
                    }
                    map
                } ?: extra
            }

            if (service != null) {
                // "amount" holds either a number or a JSON object whose fields are merged into the extras
                extra["amount"]?.let {
                    // An Int of 500 or a numeric string such as "500" becomes the amount "500". A
                    // JSON object value is removed, its fields are merged into the extras, and the
                    // amount stays null.
                    amount = when {
                        it.toString().isBlank() && (it is Double || it is Int) -> it.toString()
                        it.toString().isNotBlank() && it.toString().toDoubleOrNull() != null -> it.toString()
                        it.toString().isNotBlank() -> {
                            extra.remove("amount")
                            extra.putAll(
                                JSONObject(it.toString()).let { jsonObject ->
                                    val map = HashMap<String, Any?>()
                                    val keys = jsonObject.keys()
                                    while (keys.hasNext()) {
                                        val key = keys.next()
                                        map[key] = jsonObject.get(key)
                                    }
                                    map
                                }
                            )
                            null
                        }
                        else -> null
                    }
                }

                // FENVARIO services open the custom screen with the extras. All others open the
                // standard screen with the recipient instead.
                screen = if (service.paymentWay == DorteDorConstants.PaymentWayEnums.FENVARIO.id) {
                    DorteDorCustomServiceScreen(service, amount, extra as HashMap<String, Any>, true)
                } else {
                    DorteDorServiceScreen(service, amount, recipient, true)
                }
            }
            // The screen is null when no service data arrived, even if there is no error.
            RetryStatus(screen, error)
        }
    }
}
