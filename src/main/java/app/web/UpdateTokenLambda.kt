/*
 * Waits one second, then always returns true regardless of the cause.
 */
package app.web

import kotlinx.coroutines.delay

private suspend fun updateTokenLambda(cause: Throwable): Boolean {
    delay(1000L)
    return true
}
