/*
 * Gson model that wraps the list read from the JSON key "regions"; the list is nullable.
 */
package my.beeline.hub.data.models.region

import com.google.gson.annotations.SerializedName

data class BaseRegions(
    @SerializedName("regions") val regions: List<Regions>?
)
