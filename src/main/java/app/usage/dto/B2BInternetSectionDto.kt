/*
 * Gson shape of an internet section; the JSON keys totalSummary and categoryMap fill the summary
 * and categories, and any key absent from the JSON leaves its field null.
 */
package app.usage.dto

import com.google.gson.annotations.SerializedName
import dto.transaction.SectionTotalSummaryDto

data class B2BInternetSectionDto(
    @SerializedName("section")
    val section: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("totalSummary")
    val totalSummary: SectionTotalSummaryDto?,
    @SerializedName("categoryMap")
    val categories: InternetSectionCategoriesDto?
)
