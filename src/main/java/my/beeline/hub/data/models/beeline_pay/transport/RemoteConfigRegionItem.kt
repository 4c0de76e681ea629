/*
 * One region entry with a code, geo tag, localized name, visibility flag and payment types. Only
 * paymentTypes can be reassigned, and it may be null.
 */
package my.beeline.hub.data.models.beeline_pay.transport

import my.beeline.hub.data.models.LocalizedMessage

data class RemoteConfigRegionItem(
    val code: String,
    val geoTag: String,
    val name: LocalizedMessage,
    val visible: Boolean,
    var paymentTypes: List<String>?,
)
