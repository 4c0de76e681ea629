/*
 * Serializable request pairing an account and campaign id with Tv entries.
 */
package my.beeline.hub.data.models.weldetec.offer

import kotlinx.serialization.Serializable

/**
 * Compiles only if Tv is serializable too.
 */
@Serializable
data class TelbeRaConnectRequest(
    val account: String,
    val campaignId: String,
    val tvs: List<Tv>
)
