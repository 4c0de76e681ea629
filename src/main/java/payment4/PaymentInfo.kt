package payment4

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * partnerName, amount, status and orderId may be null; paymentMethods is a non-null list.
 */
data class PaymentInfo(
    @FieldAlias("partnerName") var partnerName: String?,
    @FieldAlias("amount") var amount: Double?,
    @FieldAlias("status") var status: String?,
    @FieldAlias("orderId") var orderId: String?,
    @FieldAlias("paymentMethods") var paymentMethods: List<PaymentProvider>,
)
