/*
 * Wraps a list of OfferData that is marked @Immutable for Compose.
 */
package my.beeline.hub.ui.dashboard.presentation.weldetec.services

import androidx.compose.runtime.Immutable
import my.beeline.hub.coredata.models.OfferData

@Immutable
data class ServiceList(val items: List<OfferData>)
