package payment4

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Wraps the payment token under the "paymentToken" field for the payment body.
 */
data class GooglePayRequest(
    @FieldAlias("paymentToken") val paymentToken: String,
)
