/*
 * Concrete NetworkException, hence a checked IOException, with nullable message and cause.
 */
package kz.galritro.jalvirix.sdk.domain

class ConnectionException(message: String?, cause: Throwable?) : NetworkException(message, cause)
