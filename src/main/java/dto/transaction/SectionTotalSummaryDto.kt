/*
 * Gson model of a section's total summary; every field is nullable and defaults to null when its
 * JSON key is absent.
 */
package dto.transaction

import com.google.gson.annotations.SerializedName

data class SectionTotalSummaryDto(
    @SerializedName("totalValue")	val totalValue: Double? = null,
    @SerializedName("unit")	val unit: String? = null,
    @SerializedName("text")	val text: String? = null,
    @SerializedName("label")	val label: String? = null,
    @SerializedName("color")	val color: String? = null,
)
