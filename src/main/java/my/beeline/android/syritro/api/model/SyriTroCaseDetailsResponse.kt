/*
 * Case details decoded by Gson into nullable fields, so any key missing from the JSON stays null.
 * createdDate is kept as a raw string, so any date parsing is left to callers.
 */
package my.beeline.android.syritro.api.model

import com.google.gson.annotations.SerializedName

data class SyriTroCaseDetailsResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("caseType0")
    val caseType0: String?,
    @SerializedName("caseType1")
    val caseType1: String?,
    @SerializedName("caseType2")
    val caseType2: String?,
    @SerializedName("caseType3")
    val caseType3: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("createdDate")
    val createdDate: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("address")
    val address: String?,
)
