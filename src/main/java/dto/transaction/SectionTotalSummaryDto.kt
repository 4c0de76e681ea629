package dto.transaction

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field defaults to null, so a payload missing any alias still maps without failing.
 */
data class SectionTotalSummaryDto(
    @FieldAlias("totalValue")	val totalValue: Double? = null,
    @FieldAlias("unit")	val unit: String? = null,
    @FieldAlias("text")	val text: String? = null,
    @FieldAlias("label")	val label: String? = null,
    @FieldAlias("color")	val color: String? = null,
)
