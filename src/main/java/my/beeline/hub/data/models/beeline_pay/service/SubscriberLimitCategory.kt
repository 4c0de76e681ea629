/*
 * Holds a limit category's id and name from JSON; either is null when missing.
 */
package my.beeline.hub.data.models.beeline_pay.service

import com.google.gson.annotations.SerializedName

data class SubscriberLimitCategory(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("name") val name: String? = null
)
