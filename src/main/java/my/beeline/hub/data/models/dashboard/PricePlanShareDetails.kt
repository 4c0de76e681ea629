/*
 * Describes price plan sharing state, parsed by Moshi through a generated adapter whose JSON keys
 * match the property names. Sharing flags, group fields and prices may be absent, while invite
 * counts, outgoing invites and the availability flag must always be present.
 */
package my.beeline.hub.data.models.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import my.beeline.hub.data.models.bls.Invite
import my.beeline.hub.data.models.offers.Price

@JsonClass(generateAdapter = true)
data class PricePlanShareDetails(
    @Json(name = "isSharing")
    val isSharing: Boolean?,
    @Json(name = "shareType")
    val shareType: String?,
    @Json(name = "memberType")
    val memberType: String?,
    @Json(name = "groupOwner")
    val groupOwner: String?,
    @Json(name = "prices")
    val prices: List<Price>?,
    @Json(name = "maxInviteSize")
    val maxInviteSize: Int,
    @Json(name = "currentInviteSize")
    val currentInviteSize: Int,
    @Json(name = "outgoingInvites")
    val outgoingInvites: List<Invite>,
    @Json(name = "isAvailableForCurrentPricePlan")
    val isAvailableForCurrentPricePlan: Boolean,
)
