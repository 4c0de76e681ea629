/*
 * Gson reads one date_key plus the list of time slots grouped under it.
 */
package my.beeline.android.syritro.api.model

import com.google.gson.annotations.SerializedName

data class SyriTroDateSlot(
    @SerializedName("date_key") val date_key: String,
    @SerializedName("slots") val slots: List<SyriTroDateTimeSlot>
)
