/*
 * Wraps a top-services reply: status and message text plus the Service entries in body.
 */
package my.beeline.hub.data.models.beeline_pay.service

import com.google.gson.annotations.SerializedName

data class TopServiceResponse(
        @SerializedName("status") val status: String,
        @SerializedName("message") val message: String,
        @SerializedName("body") val body: List<Service>)
