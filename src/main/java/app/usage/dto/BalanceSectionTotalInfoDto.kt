package app.usage.dto

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * All fields default to null so a response missing any key still builds. Here the aliases match
 * the property names exactly.
 */
data class BalanceSectionTotalInfoDto(

    @field:FieldAlias("outcomeIconUrl")
    val outcomeIconUrl: String? = null,

    @field:FieldAlias("outcomeTitle")
    val outcomeTitle: String? = null,


    @field:FieldAlias("outcome")
    val outcome: Double? = null,

    @field:FieldAlias("outcomeText")
    val outcomeText: String? = null,

    @field:FieldAlias("taxTitle")
    val taxTitle: String? = null,
)
