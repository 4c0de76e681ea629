/*
 * Gson shape of a calls section; the JSON keys totalSummary and categoryMap fill the summary and
 * categories, and any key left out of the JSON stays null.
 */
package app.usage.dto

import com.google.gson.annotations.SerializedName
import dto.transaction.SectionTotalSummaryDto

data class B2BCallsSectionDto(
    @SerializedName("section")
    val section: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("totalSummary")
    val totalSummary: SectionTotalSummaryDto?,
    @SerializedName("categoryMap")
    val categories: CallsSectionCategoriesDto?
)
