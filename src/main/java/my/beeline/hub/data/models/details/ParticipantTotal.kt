/*
 * Carries the same nullable number, label, color and text as EntityTotal, plus a nullable owner
 * type string.
 */
package my.beeline.hub.data.models.details

data class ParticipantTotal(
    val value: Double?,
    val label: String?,
    val color: String?,
    val valueText: String?,
    val ownerType: String?
)
