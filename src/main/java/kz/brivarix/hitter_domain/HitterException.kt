/*
 * Defines the closed set of errors the domain layer reports. Unauthorized, Forbidden and
 * NeedUpdate are Server errors with fixed status codes 401, 403 and 405, so a handler that catches
 * Server also receives them. NetworkConnection carries only a cause, and Internal carries an
 * optional message and cause.
 */
package kz.brivarix.hitter_domain

import java.util.LinkedHashMap

sealed class HitterException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause) {

    companion object {
        const val DEFAULT_CODE = 0
    }

    class Unauthorized(
        message: String? = null,
        cause: Throwable? = null,
        debug: Boolean = false,
    ) : Server(401, message, cause, debug)

    class Forbidden(
        message: String? = null,
        cause: Throwable? = null,
        debug: Boolean = false,
    ) : Server(403, message, cause, debug)

    class NeedUpdate(
        message: String? = null,
        cause: Throwable? = null,
        debug: Boolean = false,
    ) : Server(405, message, cause, debug)

    /**
     * statusCode defaults to 500 when not given; fields, when present, maps field names to
     * messages and keeps insertion order.
     */
    open class Server(
        val statusCode: Int = 500,
        message: String? = null,
        cause: Throwable? = null,
        val debug: Boolean = false,
        val fields: LinkedHashMap<String, String>? = null
    ) : HitterException(message, cause)


    open class NetworkConnection(cause: Throwable? = null) : HitterException(cause = cause)

    open class Internal(message: String? = null, cause: Throwable? = null) : HitterException(message, cause)

    class CustomError protected constructor() : HitterException()

    class GoogleBillingError : HitterException()
}
