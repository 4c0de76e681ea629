/*
 * Carries a single IMSI string, which Gson maps under the key imsi.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

data class SimInfo(
    @SerializedName("imsi")
    val imsi: String
)
