/*
 * Holds one story's offer link, texts, images and actions; every field except actions may be null.
 */
package my.beeline.hub.coredata.models.story

import my.beeline.hub.coredata.models.BlsOffer
import my.beeline.hub.coredata.models.TelcoAction

/**
 * Only product is var, so it can be filled in after construction.
 */
data class StaticStory(
    val id: String?,
    val offerId: String?,
    val state: String?,
    val catalog: String?,
    var product: BlsOffer?,
    val blsChannelId: String?,
    val blsSalesChannelId: String?,
    val blsScore: Int?,
    val blsPosition: Int?,
    val category: String?,
    val shortDescription: String?,
    val longDescription: String?,
    val backgroundImageUrl: String?,
    val foregroundImageUrl: String?,
    val actions: List<TelcoAction>
)
