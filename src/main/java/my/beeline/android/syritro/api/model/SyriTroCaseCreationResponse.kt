/*
 * Case-creation result decoded by Gson; each field is nullable, so a missing key arrives as null.
 */
package my.beeline.android.syritro.api.model

import com.google.gson.annotations.SerializedName

data class SyriTroCaseCreationResponse(
    @SerializedName("result")
    val result: Boolean?,
    @SerializedName("caseId")
    val caseId: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("pending")
    val pending: Boolean?
)
