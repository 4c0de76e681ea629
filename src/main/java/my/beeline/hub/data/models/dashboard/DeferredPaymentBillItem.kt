/*
 * Holds optional texts and an amount; @Keep protects it from code shrinking.
 */
package my.beeline.hub.data.models.dashboard

import androidx.annotation.Keep

@Keep
data class DeferredPaymentBillItem(
    val mainText : DeferredText?,
    val additionalText : DeferredText?,
    val amount : DeferredValue?
)
