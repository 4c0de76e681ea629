/*
 * Immutable value with a nullable number, label, color and text string, compared by value.
 */
package my.beeline.hub.data.models.details

data class EntityTotal(
    val value: Double?,
    val label: String?,
    val color: String?,
    val valueText: String?
)
