/*
 * Gson-mapped transport info reply whose fields are all nullable, so missing JSON keys arrive as
 * null.
 */
package my.beeline.hub.data.models.velviVia.transport

import com.google.gson.annotations.SerializedName

/**
 * The JSON key agentTxnId is bound to the property agentTransactionId, so key and property names
 * differ.
 */
data class OnayInfoResponse(
    @SerializedName("route")
    val route: String?,

    @SerializedName("amount")
    val amount: Double?,

    @SerializedName("terminalId")
    val terminalId: String?,

    @SerializedName("conductor")
    val conductor: String?,

    @SerializedName("agentTxnId")
    val agentTransactionId: String?,

    @SerializedName("sid")
    val sid: String?
)
