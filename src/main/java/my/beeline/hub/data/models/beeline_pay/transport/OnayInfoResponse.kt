/*
 * Gson response model with route, amount, terminal and conductor details for a transport payment.
 */
package my.beeline.hub.data.models.beeline_pay.transport

import com.google.gson.annotations.SerializedName

data class OnayInfoResponse (
    @SerializedName("route") val route: String?,
    @SerializedName("amount") val amount: Double?,
    @SerializedName("terminalId") val terminalId: String?,
    @SerializedName("conductor") val conductor: String?,
    @SerializedName("agentTxnId") val agentTransactionId: String?,
    @SerializedName("sid") val sid: String?,
)
