package timeslot

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Both fields are nullable, so a body may carry a null type or message.
 */
data class SyriTroCaseCreationBody(
    @FieldAlias("type") val type: String?,
    @FieldAlias("message") val message: String?,
)
