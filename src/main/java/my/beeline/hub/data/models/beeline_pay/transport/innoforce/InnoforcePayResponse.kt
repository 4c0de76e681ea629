/*
 * Gson-parsed result of paying for a transport ticket. It is Parcelable, so it can be passed
 * through an Intent or a Bundle.
 */
package my.beeline.hub.data.models.beeline_pay.transport.innoforce

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parceling code from the constructor properties. Gson does not run the
 * Kotlin defaults here, so a missing id or txnId reads as 0.
 */
@Parcelize
data class InnoforcePayResponse(
    @SerializedName("busNumber")
    val busNumber: String? = null,
    @SerializedName("busRegNumber")
    val busRegNumber: String? = null,
    @SerializedName("id")
    val id: Long,
    @SerializedName("merchant")
    val merchant: String? = null,
    @SerializedName("price")
    val price: BigDecimal? = null,
    @SerializedName("ticketDate")
    val ticketDate: String? = null,
    @SerializedName("ticketNumber")
    val ticketNumber: String? = null,
    @SerializedName("txnId")
    val txnId: Long
) : Parcelable
