/*
 * Wraps the list of region entries, each a RemoteConfigRegionItem.
 */
package my.beeline.hub.data.models.velviVia.transport

data class RemoteConfigRegion(
    val regions: List<RemoteConfigRegionItem>
)
