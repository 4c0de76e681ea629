/*
 * Common supertype for section DTOs, whose type value picks the concrete subtype when decoding.
 */
package my.beeline.hub.feature.superpower.data.dto.section

interface ServerSectionComponent {
    val type: ServerSectionComponentType
}
