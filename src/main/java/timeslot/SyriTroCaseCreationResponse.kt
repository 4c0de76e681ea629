package timeslot

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field is nullable, so readers must handle a missing result, caseId or pending.
 */
data class SyriTroCaseCreationResponse(
    @FieldAlias("result") var result: Boolean?,
    @FieldAlias("caseId") var caseId: String?,
    @FieldAlias("phone") var phone: String?,
    @FieldAlias("pending") var pending: Boolean?
)
