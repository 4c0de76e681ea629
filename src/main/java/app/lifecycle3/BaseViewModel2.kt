package app.lifecycle3

import app.config3.OdpSettings
import app.velvivia.api.VelviViaApi
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.schedulers.Schedulers
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.common.base.BaseViewModel
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * Base of the pay-services view models: BaseViewModel's loading and error state, plus the user's
 * preferences and the ODP settings that the subclasses read.
 */
open class BaseViewModel2(val preferences: Preferences, val odpSettings: OdpSettings) : BaseViewModel() {

    /** Records one QR payment step on the pay backend in the background; a failed save is only logged. */
    fun sendQRStatistic(serviceName: String?, status: String, fields: Map<String, *>?, error: String?, transactionId: String?) {
        val body = JsonObject().apply {
            addProperty("serviceName", serviceName)
            addProperty("status", status)
            add("fields", Gson().toJsonTree(fields))
            addProperty("error", error)
            addProperty("transactionId", transactionId)
        }
        KoinJavaComponent.get<VelviViaApi>(VelviViaApi::class.java)
            .saveQrTransaction(preferences.phoneNumber, preferences.dorteDorToken, preferences.appLanguage, "mb_android_" + odpSettings.appId, body)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { Timber.e(it) })
    }
}
