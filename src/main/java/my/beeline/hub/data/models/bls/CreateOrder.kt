/*
 * Mutable order request holder; only action must be given, and every other field defaults to null.
 */
package my.beeline.hub.data.models.bls

class CreateOrder(
    var action: String?,
    var catalog: String? = null,
    var blsChannelId: String? = null,
    var offerId: String? = null,
    var productType: String? = null,
    var name: String? = null,
    var blsSalesChannelId: String? = null
)
