/*
 * Gson reads one nullable commission value as a Double; an absent key leaves null.
 */
package my.beeline.hub.data.models.beeline_pay.service

import com.google.gson.annotations.SerializedName

data class Commission(
    @SerializedName("commission")
    var commission: Double? = null
)
