/*
 * Passes Tolem transport requests straight to TolemApi: the rate between two zones, payment, and
 * the ticket for a transaction as parsed data or as PDF content. Each call sends the auth token,
 * app version tag, cached language and current phone login ahead of its own arguments, and returns
 * the API's ApiResult as is.
 */
package my.beeline.hub.data.repository.beeline_pay.tolem

import my.beeline.hub.metadata.PackageInfoService
import pay.transport.TolemApi
import android.annotation.SuppressLint

import com.google.gson.Gson

import java.math.BigDecimal

import app.money.ApiResult

import my.beeline.hub.data.models.velviVia.transport.tolem.TolemPayItemRequest
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemPayResponse
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemPayTicketResponse
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemRateResponse
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemZone
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl

import httpbody.ResponseContent

@SuppressLint("CheckResult")
class TolemRepositoryImpl(
    private val api: TolemApi,
    private val preferences: Preferences,
    packageInfoService: PackageInfoService
) : BaseRepositoryImpl(Gson()), TolemRepository {


    /**
     * Fixed for the instance, e.g. version name 3.1 gives "mb_android_3.1".
     */
    private val mbVersionName = "mb_android_${packageInfoService.versionName()}"

    /**
     * Cached after the first read, unlike the token below; a language change needs a new
     * repository instance.
     */
    private val language by lazy { preferences.appLanguage }
    /**
     * Read from Preferences on every access, so a changed phone number is used by the next
     * request.
     */
    private val login get() = preferences.phoneNumber
    private val token: String
        get() = preferences.authToken

    /**
     * The zones are passed in the given order, so swapping them asks for the reverse trip.
     */
    override suspend fun getTolemRate(
        fromZone: TolemZone,
        toZone: TolemZone
    ): ApiResult<TolemRateResponse> {

        return api.getTolemRate(token,mbVersionName,language,login,fromZone,toZone)
    }

    override suspend fun payTolem(tolemPayItemRequest: TolemPayItemRequest): ApiResult<TolemPayResponse> {
        return api.payTolem(token,mbVersionName,language,login,tolemPayItemRequest)
    }

    /**
     * The transaction id is a BigDecimal here, not a Long as in the Innoforce calls; a success may
     * carry a null ticket.
     */
    override suspend fun getTolemTicket(txnID: BigDecimal): ApiResult<TolemPayTicketResponse?> {
        return api.getTolemTicket(token,mbVersionName,language,login,txnID)
    }

    /**
     * Same arguments as getTolemTicket, but the body comes back as raw content for the PDF.
     */
    override suspend fun getTolemTicketPdf(txnID: BigDecimal): ApiResult<ResponseContent> {
        return api.getTolemTicketPdf(token,mbVersionName,language,login,txnID)
    }
}
