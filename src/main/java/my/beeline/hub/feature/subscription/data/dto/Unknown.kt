package my.beeline.hub.feature.subscription.data.dto

import my.beeline.hub.feature.subscription.data.ServerSectionComponentType

/**
 * Fallback that the factory returns for any unmapped type label, reporting UNKNOWN as its kind.
 */
internal object Unknown : ServerSectionComponent {
    override val type: ServerSectionComponentType
        get() = ServerSectionComponentType.UNKNOWN
}
