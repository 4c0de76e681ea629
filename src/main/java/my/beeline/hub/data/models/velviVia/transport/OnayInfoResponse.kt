package my.beeline.hub.data.models.velviVia.transport

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field is nullable, so callers must handle each one being absent.
 */
data class OnayInfoResponse(
    @FieldAlias("route")
    val route: String?,

    @FieldAlias("amount")
    val amount: Double?,

    @FieldAlias("terminalId")
    val terminalId: String?,

    @FieldAlias("conductor")
    val conductor: String?,

    @FieldAlias("agentTxnId")
    val agentTransactionId: String?,

    @FieldAlias("sid")
    val sid: String?
)
