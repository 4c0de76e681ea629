package my.beeline.hub.ui.common.base

import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.schedulers.Schedulers
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.EnvironmentPreferences
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

open class BaseDorteDorViewModel(
    val preferences: Preferences,
    val packageInfoService: PackageInfoService
) : BaseViewModel(), KoinComponent {

    /** The server URLs the pay screens build their own clients from. */
    val environmentPreferences: EnvironmentPreferences by inject()

    /**
     * Records one QR payment step (fields check or payment) on the pay backend: its service, status,
     * fields, error text and operation id. The request runs in the background; a failure is only logged.
     */
    fun sendQRStatistic(
        serviceName: String?,
        status: String,
        fields: Map<String, Any>?,
        error: String?,
        transactionId: String? = null
    ) {
        val body = JsonObject().apply {
            addProperty("serviceName", serviceName)
            addProperty("status", status)
            add("fields", Gson().toJsonTree(fields))
            addProperty("error", error)
            addProperty("transactionId", transactionId)
        }
        DorteDorAPI.create(environmentPreferences)
            .saveQrTransaction(
                preferences.phoneNumber,
                preferences.dorteDorToken,
                preferences.appLanguage,
                "mb_android_${packageInfoService.versionName}",
                body
            )
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { Timber.e(it) })
    }
}
