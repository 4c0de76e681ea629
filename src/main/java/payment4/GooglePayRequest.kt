package payment4

import app.annotations2.FieldAlias

/**
 * Wraps the payment token under the "paymentToken" field for the payment body.
 */
data class GooglePayRequest(
    @FieldAlias("paymentToken") val paymentToken: String,
)
