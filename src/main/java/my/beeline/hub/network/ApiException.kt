/*
 * API failure holding a response code and an optional parsed ResponseError.
 */
package my.beeline.hub.network

import my.beeline.hub.data.models.ResponseError

data class ApiException(
    val responseError: ResponseError?,
    val responseCode: Int
) : BaseInternetException()
