package payment4

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * cardId and googlePayRequest are nullable, so one body type serves card, token and other methods.
 */
data class PaymentBody(
    @FieldAlias("paymentMethod") val paymentMethod: String,
    @FieldAlias("cardId") val cardId: Long?,
    @FieldAlias("useBonuses") val useBonuses: Boolean,
    @FieldAlias("googlePayRequest") val googlePayRequest: GooglePayRequest?,
    @FieldAlias("bonusAmount") val bonusAmount: Double?,
)
