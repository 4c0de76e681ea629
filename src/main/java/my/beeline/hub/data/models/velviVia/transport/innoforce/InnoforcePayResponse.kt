package my.beeline.hub.data.models.velviVia.transport.innoforce

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as FieldAlias
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be passed between Android components. Only id and txnId are required; every
 * other field defaults to null, so a partial reply still builds.
 */
@Parcelize
data class InnoforcePayResponse(
    @FieldAlias("busNumber")
    val busNumber: String?=null,
    @FieldAlias("busRegNumber")
    val busRegNumber: String?=null,
    @FieldAlias("id")
    val id: Long,
    @FieldAlias("merchant")
    val merchant: String?=null,
    @FieldAlias("price")
    val price: BigDecimal?=null,
    @FieldAlias("ticketDate")
    val ticketDate: String?=null,
    @FieldAlias("ticketNumber")
    val ticketNumber: String?=null,
    @FieldAlias("txnId")
    val txnId: Long
): Parcelable
