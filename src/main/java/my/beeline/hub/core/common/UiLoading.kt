/*
 * In-progress state that may still carry data, which defaults to null.
 */
package my.beeline.hub.core.common

class UiLoading<out T : Any?>(val data: T? = null) : UiResult<T>
