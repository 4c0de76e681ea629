/*
 * Gson fills both nullable strings by key; an omitted key leaves null.
 */
package my.beeline.hub.data.models.beeline_pay.service

import com.google.gson.annotations.SerializedName

data class Logo(
    @SerializedName("memeType") val memeType: String? = null,
    @SerializedName("fileBase64") val fileBase64: String? = null
)
