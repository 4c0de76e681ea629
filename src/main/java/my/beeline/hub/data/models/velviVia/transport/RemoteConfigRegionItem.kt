package my.beeline.hub.data.models.velviVia.transport

import my.beeline.hub.data.models.LocalizedMessage

/**
 * Only paymentTypes is mutable; it and message are nullable, the other fields must be present when mapped.
 */
data class RemoteConfigRegionItem (
    val code: String,
    val geoTag: String,
    val name: LocalizedMessage,
    val visible: Boolean,
    var paymentTypes: List<String>?,
    val message: String? = null
)
