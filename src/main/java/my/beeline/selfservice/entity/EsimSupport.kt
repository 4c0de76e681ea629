/*
 * Gson model holding a Boolean isSupported flag plus deviceId and modelName strings, all non-null.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

data class EsimSupport(
    @SerializedName("isSupported") val isSupported: Boolean,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("modelName") val modelName: String,
)
