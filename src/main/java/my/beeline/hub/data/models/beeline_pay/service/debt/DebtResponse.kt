/*
 * Gson fills this response with a numeric service id, an address, a string id, a list of
 * DebtInvoice entries and a list of Params name-value pairs; each field is null when its JSON key
 * is absent.
 */
package my.beeline.hub.data.models.beeline_pay.service.debt

import com.google.gson.annotations.SerializedName

data class DebtResponse(
    @SerializedName("service_id")
    val service_id: Long?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("invoices")
    val invoices: List<DebtInvoice>?,
    @SerializedName("params")
    val params: List<Params>?
)
