/*
 * Keeps an optional ResponseError and, unlike NetworkException, passes the nullable exception on
 * as the cause.
 */
package my.beeline.hub.network

import my.beeline.hub.data.models.ResponseError

class SessionExpiredException(val responseError: ResponseError?, exception: Exception?) : Exception(exception)
