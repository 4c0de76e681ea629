/*
 * Gson model of three strings declared non-null; @field: puts the annotations on the backing
 * fields Gson reads.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

data class LoginToBuyNumber(
    @field:SerializedName("docValue") val docValue: String,
    @field:SerializedName("passwordType") val passwordType: String,
    @field:SerializedName("action") val action: String
)
