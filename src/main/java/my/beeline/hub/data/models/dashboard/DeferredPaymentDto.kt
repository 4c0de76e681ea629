/*
 * Holds a deferred payment block: optional subscription label, bill items, optional action and
 * optional total.
 */
package my.beeline.hub.data.models.dashboard

import androidx.annotation.Keep

import my.beeline.hub.coredata.models.TelcoAction

@Keep
data class DeferredPaymentDto(
    val nextSubscriptionLabel: NextSubscriptionLabel?,
    val items: List<DeferredPaymentBillItem>,
    val action: TelcoAction?,
    val total: DeferredTotalLabel?
)
