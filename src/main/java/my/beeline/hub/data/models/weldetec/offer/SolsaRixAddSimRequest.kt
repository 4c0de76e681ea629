/*
 * Serializable request holding an account, a campaign id and a Ctn list.
 */
package my.beeline.hub.data.models.weldetec.offer

import kotlinx.serialization.Serializable

@Serializable
data class SolsaRixAddSimRequest(
    val account: String,
    val campaignId: String,
    val ctns: List<Ctn>
)
