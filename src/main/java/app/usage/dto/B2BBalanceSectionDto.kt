/*
 * Gson shape of a balance section; the JSON key categoryMap fills categories, and any field
 * missing from the JSON stays null.
 */
package app.usage.dto

import com.google.gson.annotations.SerializedName

data class B2BBalanceSectionDto(
    @SerializedName("section")
    val section: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("total")
    val total: BalanceSectionTotalInfoDto?,
    @SerializedName("categoryMap")
    val categories: BalanceSectionCategoriesDto?
)
