/*
 * State with no content, optionally holding data that defaults to null.
 */
package my.beeline.hub.core.common

class UiEmpty<out T : Any?>(val data: T? = null) : UiResult<T>
