/*
 * Implements B2BRoamingRepository on top of RoamingApi. Every call passes its account, sub-account
 * and other arguments straight through, except createOrder. That one turns the raw Response into a
 * single nullable B2BRoamingConnectOrderDto, so callers need no Retrofit types.
 */
package app.roaming

import app.money.ApiResult
import roaming.ConnectedRoamingsDto
import roaming.CountryProducts
import roaming.NotificationResponse
import roaming.B2BRoamingConnectOrderDto
import java.io.IOException

/**
 * Owns no state beyond the injected RoamingApi, so one instance can serve concurrent callers as
 * long as the api allows it.
 */
internal class RoamingApiDelegate(
    private val api: RoamingApi,
) : B2BRoamingRepository {

    /**
     * Pure pass-through, and the same holds for the other ApiResult methods below; any error
     * mapping happens wherever ApiResult is produced.
     */
    override suspend fun getConnectedCountries(
        account: String,
        subAccount: String,
    ): ApiResult<ConnectedRoamingsDto> = api.getConnectedCountries(account, subAccount)

    /**
     * Reading the error body as text consumes the response stream, and an I/O failure there
     * propagates to the caller instead of being folded into the result.
     */
    @Throws(IOException::class)
    override suspend fun createOrder(
        account: String,
        subAccount: String,
        order: OrderRequest,
    ): B2BRoamingConnectOrderDto? {
        val response = api.createOrder(account, subAccount, order)
        // A success with an empty body yields null; a failure returns a B2BRoamingConnectOrderDto holding
        // the raw error text, which is null when there is no error body.
        return when {
            response.isSuccessful -> response.body()
            else -> B2BRoamingConnectOrderDto(error = response.errorBody()?.string())
        }
    }

    override suspend fun checkRoaming(
        account: String,
        subAccount: String,
    ): ApiResult<NotificationResponse> = api.checkRoaming(account, subAccount)

    override suspend fun getRoamingCountries(
        account: String,
        subAccount: String,
    ): ApiResult<List<CountryProducts>> = api.getRoamingCountries(account, subAccount)

    override suspend fun getRoamingCountry(
        account: String,
        subAccount: String,
        countryCode: String,
    ): ApiResult<CountryProducts> = api.getRoamingCountry(account, subAccount, countryCode)

    /**
     * Forwards the search text unchanged, with no trimming or empty check.
     */
    override suspend fun searchRoamingCountries(
        account: String,
        subAccount: String,
        searchText: String,
    ): ApiResult<List<CountryProducts>> = api.searchRoamingCountries(account, subAccount, searchText)
}
