/*
 * Pairs an optional text with an optional text color string.
 */
package my.beeline.hub.data.models.dashboard

import androidx.annotation.Keep

@Keep
data class DeferredText(
    val text: String?,
    val textColor: String?
)
