/*
 * Gson-mapped commission value, which stays null when the response omits it.
 */
package my.beeline.hub.data.models.velviVia.service

import com.google.gson.annotations.SerializedName

data class Commission (
    @field:SerializedName("commission")
    var commission: Double? = null
)
