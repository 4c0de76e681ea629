/*
 * Gson-parsed payment result that is also Parcelable, so it can be passed whole through a Bundle
 * or Intent extra.
 */
package my.beeline.hub.data.models.velviVia.transport.innoforce

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Only id and txnId have no default; the other fields are nullable and default to null when built
 * from Kotlin, and price is a BigDecimal so the amount stays an exact decimal.
 */
@Parcelize
data class InnoforcePayResponse(
    @SerializedName("busNumber")
    val busNumber: String?=null,
    @SerializedName("busRegNumber")
    val busRegNumber: String?=null,
    @SerializedName("id")
    val id: Long,
    @SerializedName("merchant")
    val merchant: String?=null,
    @SerializedName("price")
    val price: BigDecimal?=null,
    @SerializedName("ticketDate")
    val ticketDate: String?=null,
    @SerializedName("ticketNumber")
    val ticketNumber: String?=null,
    @SerializedName("txnId")
    val txnId: Long
): Parcelable
