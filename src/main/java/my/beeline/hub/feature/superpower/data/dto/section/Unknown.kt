/*
 * Stateless singleton returned for any section whose type label isn't registered.
 */
package my.beeline.hub.feature.superpower.data.dto.section

object Unknown : ServerSectionComponent {
    override val type: ServerSectionComponentType
        get() = ServerSectionComponentType.UNKNOWN
}
