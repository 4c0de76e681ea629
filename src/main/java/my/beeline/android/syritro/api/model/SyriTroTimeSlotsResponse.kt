/*
 * Gson holder for date slots; dates may be null when the JSON lacks it.
 */
package my.beeline.android.syritro.api.model

import com.google.gson.annotations.SerializedName

data class SyriTroTimeSlotsResponse(
    @SerializedName("dates")
    val dates: List<SyriTroDateSlot>?
)
