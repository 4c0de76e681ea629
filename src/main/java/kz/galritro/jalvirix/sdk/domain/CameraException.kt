/*
 * Unchecked runtime exception carrying a nullable message and a nullable cause.
 */
package kz.galritro.jalvirix.sdk.domain

class CameraException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
