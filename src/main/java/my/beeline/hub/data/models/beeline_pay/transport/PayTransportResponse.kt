/*
 * Holds a transport payment result that Gson reads from the JSON keys amount, company, ticket,
 * time, transaction, transport and city. Every field is nullable, so callers must handle absent
 * values.
 */
package my.beeline.hub.data.models.beeline_pay.transport

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayTransportResponse(
    @field:SerializedName("amount")
    val amount: Double?,
    @field:SerializedName("company")
    val company: String?,
    @field:SerializedName("ticket")
    val ticket: String?,
    @field:SerializedName("time")
    val time: String?,
    @field:SerializedName("transaction")
    val transaction: String?,
    @field:SerializedName("transport")
    val transport: String?,
    @field:SerializedName("city")
    val city: String?
) : Parcelable
