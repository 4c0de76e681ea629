package timeslot

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * The case types are four separate numbered fields, not a list, and createdDate stays an unparsed
 * string.
 */
data class SyriTroCaseItemResponse(
    @FieldAlias("idNumber") var idNumber: String?,
    @FieldAlias("caseType0") var caseType0: String?,
    @FieldAlias("caseType1") var caseType1: String?,
    @FieldAlias("caseType2") var caseType2: String?,
    @FieldAlias("caseType3") var caseType3: String?,
    @FieldAlias("condition") var condition: String?,
    @FieldAlias("createdDate") var createdDate: String?,
)
