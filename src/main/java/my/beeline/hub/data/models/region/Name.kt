/*
 * Holds two nullable strings that Gson reads from the JSON keys "ru" and "kk".
 */
package my.beeline.hub.data.models.region

import com.google.gson.annotations.SerializedName

data class Name(
    @SerializedName("ru") val ru: String?,
    @SerializedName("kk") val kk: String?
)
