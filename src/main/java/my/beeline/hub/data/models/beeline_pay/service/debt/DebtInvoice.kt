/*
 * Gson fills one invoice from JSON: an amount, the formed and expiry times kept as unparsed
 * strings, and a list of services; any missing key leaves that field null.
 */
package my.beeline.hub.data.models.beeline_pay.service.debt

import com.google.gson.annotations.SerializedName

data class DebtInvoice(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("formed_at")
    val formed_at: String?,
    @SerializedName("expire_at")
    val expire_at: String?,
    @SerializedName("services")
    val services: List<Service>?
)
