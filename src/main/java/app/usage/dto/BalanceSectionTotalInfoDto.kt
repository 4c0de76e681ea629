/*
 * Gson target for a balance section's totals, read from camelCase keys that match the property
 * names exactly, unlike the snake_case keys of the category DTOs.
 */
package app.usage.dto

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so an absent key leaves null, and outcome is read as a Double.
 */
data class BalanceSectionTotalInfoDto(

    @field:SerializedName("outcomeIconUrl")
    val outcomeIconUrl: String? = null,

    @field:SerializedName("outcomeTitle")
    val outcomeTitle: String? = null,


    @field:SerializedName("outcome")
    val outcome: Double? = null,

    @field:SerializedName("outcomeText")
    val outcomeText: String? = null,

    @field:SerializedName("taxTitle")
    val taxTitle: String? = null,
)
