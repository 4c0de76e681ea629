/*
 * A category's overall total together with per-participant totals; every field may be null.
 */
package my.beeline.hub.data.models.details

data class TotalSummaryEntity(
    val categoryType: String?,
    val total: EntityTotal?,
    val participants: List<ParticipantTotal>?
)
