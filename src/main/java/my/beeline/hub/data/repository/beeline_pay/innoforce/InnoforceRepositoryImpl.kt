/*
 * Forwards each Innoforce call unchanged to InnoforceApi and returns its ApiResult without mapping
 * or caching. Every call adds the same four leading arguments in the same order: auth token, app
 * version tag, cached language and phone login, all taken from Preferences.
 */
package my.beeline.hub.data.repository.beeline_pay.innoforce

import my.beeline.hub.metadata.PackageInfoService
import pay.transport.InnoforceApi
import android.annotation.SuppressLint

import com.google.gson.Gson

import app.money.ApiResult

import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforcePayItemRequest
import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforcePayResponse
import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforceTicketResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl

import httpbody.ResponseContent

@SuppressLint("CheckResult")
class InnoforceRepositoryImpl(
    private val api: InnoforceApi,
    private val preferences: Preferences,
    packageInfoService: PackageInfoService
) : BaseRepositoryImpl(Gson()), InnoforceRepository {

    /**
     * Built once at construction, e.g. a version name of 5.2.0 gives "mb_android_5.2.0".
     */
    private val mbVersionName= "mb_android_${packageInfoService.versionName()}"
    /**
     * Language is read lazily on first use and then cached for the life of this instance; later
     * preference changes are not picked up. Login is read on every call.
     */
    private val language by lazy { preferences.appLanguage }
    /**
     * Login and token are getters, so each request reads the current value and a new login takes
     * effect on the next call.
     */
    private val login get() = preferences.phoneNumber
    private val token: String
        get() = preferences.authToken

    /**
     * The success value may be null, because the return type allows a missing ticket.
     */
    override suspend fun getTicketInnoforce(txnId: Long): ApiResult<InnoforceTicketResponse?> {
        return api.getTicketInnoforce(token, mbVersionName, language, login, txnId)
    }

    override suspend fun getTicketInnoforcePdf(txnId: Long): ApiResult<ResponseContent> {
        return api.getTicketInnoforcePdf(token, mbVersionName, language, login, txnId)
    }

    /**
     * The request object is passed last, after the four shared values, unlike the id-based calls
     * only in its type.
     */
    override suspend fun payInnoforce(request: InnoforcePayItemRequest): ApiResult<InnoforcePayResponse> {
        return api.payInnoforce(token, mbVersionName, language, login, request)
    }
}
