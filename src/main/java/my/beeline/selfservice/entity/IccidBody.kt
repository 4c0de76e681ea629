/*
 * Gson model wrapping a single non-null iccidHash string under that JSON key.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

data class IccidBody(
    @SerializedName("iccidHash") val iccidHash: String,
)
