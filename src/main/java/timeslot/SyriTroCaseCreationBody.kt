package timeslot

import app.annotations2.FieldAlias

/**
 * Both fields are nullable, so a body may carry a null type or message.
 */
data class SyriTroCaseCreationBody(
    @FieldAlias("type") val type: String?,
    @FieldAlias("message") val message: String?,
)
