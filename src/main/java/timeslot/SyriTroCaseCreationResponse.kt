/*
 * Gson fills result, caseId, phone and pending into nullable, mutable fields; absent keys leave
 * nulls.
 */
package timeslot

import com.google.gson.annotations.SerializedName

data class SyriTroCaseCreationResponse(
    @SerializedName("result") var result: Boolean?,
    @SerializedName("caseId") var caseId: String?,
    @SerializedName("phone") var phone: String?,
    @SerializedName("pending") var pending: Boolean?
)
