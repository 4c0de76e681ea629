/*
 * Holds one case record from JSON; four caseType fields map to keys caseType0 to caseType3.
 */
package timeslot

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and createdDate is kept as an unparsed string.
 */
data class SyriTroCaseItemResponse(
    @SerializedName("idNumber") var idNumber: String?,
    @SerializedName("caseType0") var caseType0: String?,
    @SerializedName("caseType1") var caseType1: String?,
    @SerializedName("caseType2") var caseType2: String?,
    @SerializedName("caseType3") var caseType3: String?,
    @SerializedName("condition") var condition: String?,
    @SerializedName("createdDate") var createdDate: String?,
)
