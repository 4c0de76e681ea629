/*
 * Abstract IOException base, so callers can catch its network subclasses together.
 */
package kz.galritro.jalvirix.sdk.domain

import java.io.IOException

abstract class NetworkException(message: String?, cause: Throwable?) : IOException(message, cause)
