/*
 * A section's total value with its unit, text, label and color strings, all nullable.
 */
package dto.transaction

data class SectionTotalSummary(
    val totalValue: Double?,
    val unit: String?,
    val text: String?,
    val label: String?,
    val color: String?,
)
