/*
 * Gson model of eSIM data; qrCode is non-null, while hash and ctn may be null.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

data class EsimData(
    @SerializedName("hash") val hash: String?,
    @SerializedName("qrCode") val qrCode: String,
    @SerializedName("ctn") val ctn: String?
)
