/*
 * Forwards Tolem rate, ticket, ticket PDF and payment calls to TolemApi, attaching the token,
 * version string, language and login to each request. Token and login are getters that read
 * preferences on every call. Language comes lazily from the companion's readLanguage on first
 * access and stays fixed afterwards.
 */
package my.beeline.hub.data.repository.velviVia.tolem

import android.annotation.SuppressLint
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemPayItemRequest
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemPayResponse
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemPayTicketResponse
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemRateResponse
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemZone
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl
import app.money.ApiResult
import com.google.gson.Gson
import java.math.BigDecimal
import okhttp3.ResponseBody
import pay.transport.TolemApi
import my.beeline.hub.metadata.PackageInfoService

@SuppressLint("CheckResult")
class TolemRepositoryImpl(
    private val api: TolemApi,
    private val preferences: Preferences,
    packageInfoService: PackageInfoService
) : BaseRepositoryImpl(Gson()),
    TolemRepository {
    /**
     * For example, a versionName of "5.2.0" gives "mb_android_5.2.0".
     */
    private val mbVersionName = "mb_android_" + packageInfoService.versionName
    /**
     * The initializer runs once, so later changes to the stored app language do not reach this
     * instance.
     */
    private val language by lazy { readLanguage(this) }
    /**
     * A getter, so every call sends the phone number currently stored in preferences as msisdn.
     */
    private val login get() = preferences.phoneNumber
    /**
     * Re-read on each request, so a token replaced in preferences is used on the next call.
     */
    private val token get() = preferences.authToken

    override suspend fun getTolemRate(
        fromZone: TolemZone,
        toZone: TolemZone
    ): ApiResult<TolemRateResponse> {
        // fromZone and toZone are passed through unchanged under their own named arguments.
        return api.getRate(
            token = token,
            version = mbVersionName,
            language = language,
            login = login,
            fromZone = fromZone,
            toZone = toZone,
        )
    }

    override suspend fun getTolemTicket(txnID: BigDecimal): ApiResult<TolemPayTicketResponse> {
        return api.getTicket(
            token = token,
            version = mbVersionName,
            language = language,
            login = login,
            txnID = txnID
        )
    }

    override suspend fun getTolemTicketPdf(txnID: BigDecimal): ApiResult<ResponseBody> {
        return api.getTicketPdf(
            token = token,
            version = mbVersionName,
            language = language,
            login = login,
            txnID = txnID
        )
    }

    /**
     * The API's parameter is named reqest, and the named argument has to match that spelling.
     */
    override suspend fun payTolem(tolemPayItemRequest: TolemPayItemRequest): ApiResult<TolemPayResponse> {
        return api.pay(
            token = token,
            version = mbVersionName,
            language = language,
            login = login,
            reqest = tolemPayItemRequest
        )
    }

    /**
     * readLanguage takes the repository as an argument because the lazy initializer passes this;
     * being inside the class, the companion can read the private preferences.
     */
    companion object {
        /** The lazy language's first read: the app language stored in preferences. */
        fun readLanguage(repository: TolemRepositoryImpl) = repository.preferences.appLanguage
    }
}
