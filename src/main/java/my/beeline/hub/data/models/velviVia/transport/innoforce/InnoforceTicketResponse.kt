package my.beeline.hub.data.models.velviVia.transport.innoforce

import com.google.gson.annotations.SerializedName as FieldAlias
import java.math.BigDecimal

/**
 * Unlike the pay response, nothing here has defaults, and it adds wfTxnId; id, txnId and wfTxnId
 * must be present.
 */
data class InnoforceTicketResponse(
    @FieldAlias("busNumber")
    val busNumber: String?,
    @FieldAlias("busRegNumber")
    val busRegNumber: String?,
    @FieldAlias("id")
    val id: Long,
    @FieldAlias("merchant")
    val merchant: String?,
    @FieldAlias("price")
    val price: BigDecimal?,
    @FieldAlias("ticketDate")
    val ticketDate: String?,
    @FieldAlias("ticketNumber")
    val ticketNumber: String?,
    @FieldAlias("txnId")
    val txnId: Long,
    @FieldAlias("wfTxnId")
    val wfTxnId: Long
)
