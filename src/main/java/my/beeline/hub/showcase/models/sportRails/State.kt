/*
 * Gson-mapped pair of a state and its reason, either possibly null.
 */
package my.beeline.hub.showcase.models.sportRails

import com.google.gson.annotations.SerializedName

data class State(
    @field:SerializedName("state") val state: String?,
    @field:SerializedName("reason") val reason: String?
)
