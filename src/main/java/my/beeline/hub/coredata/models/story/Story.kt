/*
 * Holds one story with the same fields as StaticStory, except that actions may be null and
 * deferredConnectionAllowed is added.
 */
package my.beeline.hub.coredata.models.story

import my.beeline.hub.coredata.models.BlsOffer
import my.beeline.hub.coredata.models.TelcoAction

/**
 * Only product is var, so it can be replaced after construction; as a data class, equality
 * compares every field, including product.
 */
data class Story(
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
    val actions: List<TelcoAction>?,
    val deferredConnectionAllowed: Boolean?
)
