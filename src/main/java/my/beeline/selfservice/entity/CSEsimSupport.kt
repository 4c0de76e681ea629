/*
 * Holds a single non-null supported flag read from JSON.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

data class CSEsimSupport(
    @SerializedName("supported")
    val supported: Boolean
)
