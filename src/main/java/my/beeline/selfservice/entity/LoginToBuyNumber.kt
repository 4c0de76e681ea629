package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field is non-null, so a payload missing any of these keys cannot be mapped.
 */
data class LoginToBuyNumber(
    @field:FieldAlias("docValue") val docValue: String,
    @field:FieldAlias("passwordType") val passwordType: String,
    @field:FieldAlias("action") val action: String
)
