package my.beeline.selfservice.entity

import app.annotations2.FieldAlias

/**
 * Request body carrying only the iccid hash under the key iccidHash.
 */
data class IccidBody(
    @FieldAlias("iccidHash") val iccidHash: String,
)
