/*
 * Gson model that says whether a device, given by id and model name, supports eSIM.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

data class EsimSupport(
    @SerializedName("isSupported") val isSupported: Boolean,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("modelName") val modelName: String
)
