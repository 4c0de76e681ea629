/*
 * Gson request body that sends one scanned QR code string under the key qrCode.
 */
package my.beeline.hub.data.models.velviVia.transport.innoforce

import com.google.gson.annotations.SerializedName

data class InnoforcePayItemRequest(
    @SerializedName("qrCode")
    val qrCode: String
)
