/*
 * Gson request body that sends one QR code string under the key qrCode.
 */
package my.beeline.hub.data.models.beeline_pay.transport.innoforce

import com.google.gson.annotations.SerializedName

data class InnoforcePayItemRequest(
    @SerializedName("qrCode")
    val qrCode: String
)
