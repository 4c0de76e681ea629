/*
 * Gson model that pairs a nullable availability flag with a nullable message text.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

data class DocumentScanResult(
    @SerializedName("available") val available: Boolean?,
    @SerializedName("message") val message: String?,
)
