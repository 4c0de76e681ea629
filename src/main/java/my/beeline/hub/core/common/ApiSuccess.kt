/*
 * Successful result whose data is never null, since T is bounded by Any.
 */
package my.beeline.hub.core.common

class ApiSuccess<out T : Any>(val data: T) : ApiResult<T>
