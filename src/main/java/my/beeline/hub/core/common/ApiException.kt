/*
 * Failure result wrapping a caught Throwable, separate from coded errors.
 */
package my.beeline.hub.core.common

class ApiException<out T : Any?>(val e: Throwable) : ApiResult<T>
