/*
 * Wraps an offer list in a type that Compose treats as stable.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.runtime.Immutable

import my.beeline.hub.coredata.models.OfferData

@Immutable
data class ServiceListList(val items: List<OfferData>)
