/*
 * Pairs an optional display text with an optional Double value.
 */
package my.beeline.hub.data.models.dashboard

import androidx.annotation.Keep

@Keep
data class DeferredValue(
    val text: String?,
    val value: Double?
)
