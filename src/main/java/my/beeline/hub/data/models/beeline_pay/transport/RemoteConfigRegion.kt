/*
 * Wraps the list of RemoteConfigRegionItem entries as one object.
 */
package my.beeline.hub.data.models.beeline_pay.transport

data class RemoteConfigRegion(
    val regions: List<RemoteConfigRegionItem>
)
