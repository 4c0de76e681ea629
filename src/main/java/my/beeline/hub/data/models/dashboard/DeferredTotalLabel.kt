/*
 * Couples an optional label string with an optional DeferredText amount.
 */
package my.beeline.hub.data.models.dashboard

import androidx.annotation.Keep

@Keep
data class DeferredTotalLabel(
    val label: String?,
    val amount: DeferredText?
)
