/*
 * Loaded state whose data is non-null, since T is bounded by Any.
 */
package my.beeline.hub.core.common

class UiSuccess<out T : Any>(val data: T): UiResult<T>
