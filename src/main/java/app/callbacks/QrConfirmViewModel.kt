package app.callbacks

import androidx.lifecycle.MutableLiveData
import app.velvivia.api.VelviViaApi
import app.config3.OdpSettings
import app.lifecycle3.BaseViewModel2
import my.beeline.hub.utils.Event
import app.phone.TransferResult
import my.beeline.hub.data.models.velviVia.qr.QrPayModel
import my.beeline.hub.data.preferences.Preferences

class QrConfirmViewModel(
	preferences: Preferences,
	odpSettings: OdpSettings,
) : BaseViewModel2(preferences, odpSettings) {

	/**
	 * Each value is wrapped in Event so observers handle it only once.
	 */
	val errorMessage = MutableLiveData<Event<String>>()
	val errorEvent = MutableLiveData<Event<TransferResult>>()
	val paymentResult = MutableLiveData<Event<QrPayModel>>()
	val loading = MutableLiveData<Boolean>()
	/**
	 * Set by the fragment before payByBalance can run; the callback reads it on every outcome.
	 */
	lateinit var qrPayModel: QrPayModel

	lateinit var analytics: VelviViaApi

}
