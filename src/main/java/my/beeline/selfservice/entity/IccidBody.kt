package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Request body carrying only the iccid hash under the key iccidHash.
 */
data class IccidBody(
    @FieldAlias("iccidHash") val iccidHash: String,
)
