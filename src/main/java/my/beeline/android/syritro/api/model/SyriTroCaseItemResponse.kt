/*
 * Gson fills one case record from API JSON; every field is a nullable String, so an absent key
 * yields null, and createdDate stays unparsed text.
 */
package my.beeline.android.syritro.api.model

import com.google.gson.annotations.SerializedName

data class SyriTroCaseItemResponse(
    @SerializedName("idNumber") val idNumber: String?,
    @SerializedName("caseType0") val caseType0: String?,
    @SerializedName("caseType1") val caseType1: String?,
    @SerializedName("caseType2") val caseType2: String?,
    @SerializedName("caseType3") val caseType3: String?,
    @SerializedName("condition") val condition: String?,
    @SerializedName("createdDate") val createdDate: String?
)
