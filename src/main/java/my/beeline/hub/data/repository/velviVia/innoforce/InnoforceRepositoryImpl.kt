/*
 * Forwards Innoforce ticket lookup, ticket PDF download and payment to InnoforceApi, attaching the
 * same token, version, language and login values to every request. Token and login are getters
 * that read preferences on each call. Language is read once, lazily, and then kept for this
 * instance's lifetime. The version string is fixed when the repository is constructed.
 */
package my.beeline.hub.data.repository.velviVia.innoforce

import android.annotation.SuppressLint
import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforcePayItemRequest
import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforcePayResponse
import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforceTicketResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl
import app.money.ApiResult
import com.google.gson.Gson
import okhttp3.ResponseBody
import pay.transport.InnoforceApi
import my.beeline.hub.metadata.PackageInfoService

@SuppressLint("CheckResult")
class InnoforceRepositoryImpl(
    private val api: InnoforceApi,
    private val preferences: Preferences,
    packageInfoService: PackageInfoService
) : BaseRepositoryImpl(Gson()), InnoforceRepository {
    /**
     * For example, a versionName of "5.2.0" gives "mb_android_5.2.0".
     */
    private val mbVersionName = "mb_android_" + packageInfoService.versionName
    /**
     * Read on first use only, so a language change saved later is not seen by this instance.
     */
    private val language by lazy { preferences.appLanguage }
    /**
     * A getter, so every call sends the phone number currently stored in preferences.
     */
    private val login get() = preferences.phoneNumber
    private val token get() = preferences.authToken

    /**
     * Results come straight from the API call, with no mapping or error handling here.
     */
    override suspend fun getTicketInnoforce(txnId: Long): ApiResult<InnoforceTicketResponse> {
        return api.getTicket(
            token = token,
            version = mbVersionName,
            language = language,
            login = login,
            txnId = txnId
        )
    }

    override suspend fun getTicketInnoforcePdf(txnId: Long): ApiResult<ResponseBody> {
        return api.getTicketPdf(
            token = token,
            version = mbVersionName,
            language = language,
            login = login,
            txnId = txnId
        )
    }

    override suspend fun payInnoforce(request: InnoforcePayItemRequest): ApiResult<InnoforcePayResponse> {
        return api.pay(
            token = token,
            version = mbVersionName,
            language = language,
            login = login,
            request = request
        )
    }

}
