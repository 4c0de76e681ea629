/*
 * Holds the state shared by the QR confirmation screen and its payment callback, and sends each
 * payment outcome to the backend.
 */
package app.callbacks

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.schedulers.Schedulers
import app.velvivia.api.VelviViaApi
import app.config3.OdpSettings
import app.lifecycle3.BaseViewModel2
import my.beeline.hub.utils.Event
import app.phone.TransferResult
import my.beeline.hub.data.models.velviVia.qr.QrPayModel
import my.beeline.hub.data.preferences.Preferences
import timber.log.Timber

class QrConfirmViewModel(
	preferences: Preferences,
	odpSettings: OdpSettings,
) : BaseViewModel2(preferences, odpSettings) {

	val errorMessage = MutableLiveData<Event<String>>()
	val errorEvent = MutableLiveData<Event<TransferResult>>()
	val paymentResult = MutableLiveData<Event<QrPayModel>>()
	val loading = MutableLiveData<Boolean>()
	/**
	 * Both lateinit fields are set by the fragment in onCreateView; reading either one earlier
	 * throws UninitializedPropertyAccessException.
	 */
	lateinit var qrPayModel: QrPayModel

	lateinit var analytics: VelviViaApi

	/**
	 * Saves the outcome of a balance payment on the payment backend; a failed save is only logged.
	 */
	fun logPayment(service: String?, status: String, parameters: Map<String, Any>?, error: String?, operationId: String?) {
		// A null service, error or transaction id becomes a JSON null, and a null parameter map
		// becomes a null fields value.
		val body = JsonObject().apply {
			addProperty("serviceName", service)
			addProperty("status", status)
			add("fields", Gson().toJsonTree(parameters))
			addProperty("error", error)
			addProperty("transactionId", operationId)
		}
		// The request is subscribed on an IO thread and nothing waits for it, so logPayment
		// returns at once; the client id is "mb_android_" followed by the app id.
		analytics.saveQrTransaction(
			preferences.phoneNumber,
			preferences.dorteDorToken,
			preferences.appLanguage,
			"mb_android_" + odpSettings.appId,
			body
		)
			.subscribeOn(Schedulers.io())
			.subscribe({ }, { Timber.e(it) })
	}
}
