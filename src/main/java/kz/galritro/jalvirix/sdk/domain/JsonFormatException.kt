/*
 * IllegalArgumentException subtype carrying only a nullable message, with no cause.
 */
package kz.galritro.jalvirix.sdk.domain

class JsonFormatException(message: String?) : IllegalArgumentException(message)
