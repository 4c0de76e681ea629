/*
 * Exception carrying only an OkHttp Headers object, with no message or cause.
 */
package my.beeline.hub.network

import okhttp3.Headers

data class DorteDorApiRedirectException(
    val headers: Headers
) : Exception()
