/*
 * Sealed root, so when-expressions over its three results need no else.
 */
package my.beeline.hub.core.common

sealed interface ApiResult<out T : Any?>
