/*
 * Gson model of an order whose partner, amount, status and order id may be null, while
 * paymentMethods is a non-null list of PaymentProvider entries.
 */
package payment4

import com.google.gson.annotations.SerializedName

data class PaymentInfo(
    @SerializedName("partnerName") var partnerName: String?,
    @SerializedName("amount") var amount: Double?,
    @SerializedName("status") var status: String?,
    @SerializedName("orderId") var orderId: String?,
    @SerializedName("paymentMethods") var paymentMethods: List<PaymentProvider>,
)
