/*
 * Immutable entry for one subscription, identified by soc, with display texts, a connection flag
 * and optional offer data.
 */
package my.beeline.hub.feature.subscription.api

import androidx.compose.runtime.Stable
import my.beeline.hub.coredata.models.OfferData

@Stable
data class SubscriptionItem(
    val soc: String,
    val name: String,
    val description: String,
    val price: String,
    val isConnected: Boolean,
    val offerData: OfferData? = null
)
