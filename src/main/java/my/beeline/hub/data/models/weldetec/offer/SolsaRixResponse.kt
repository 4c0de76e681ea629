/*
 * Serializable response that pairs a title with a list of SpecialOffer entries; both are nullable,
 * so callers must handle null.
 */
package my.beeline.hub.data.models.weldetec.offer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SolsaRixResponse(
    @SerialName("title")
    val title: String?,
    @SerialName("specialOffers")
    val specialOffers: List<SpecialOffer>?
)
