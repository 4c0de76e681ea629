/*
 * Concrete NetworkException, hence an IOException, with nullable message and cause.
 */
package kz.galritro.jalvirix.sdk.domain

class ServerResponseException(message: String?, cause: Throwable?) :
    NetworkException(message, cause)
