/*
 * Gson-mapped key/value pair whose value may be of any type, or null.
 */
package my.beeline.hub.analytics.beeline.models

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("key") val key: String?,
    @SerializedName("value") val value: Any?
)
