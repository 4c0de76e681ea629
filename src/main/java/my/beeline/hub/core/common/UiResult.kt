/*
 * Sealed root of the four screen states: success, error, empty and loading.
 */
package my.beeline.hub.core.common

sealed interface UiResult<out T : Any?>
