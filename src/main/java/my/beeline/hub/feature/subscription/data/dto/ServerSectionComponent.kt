/*
 * Sealed base for decoded sections; each subtype reports its kind through type.
 */
package my.beeline.hub.feature.subscription.data.dto

import my.beeline.hub.feature.subscription.data.ServerSectionComponentType

internal sealed interface ServerSectionComponent {
    val type: ServerSectionComponentType
}
