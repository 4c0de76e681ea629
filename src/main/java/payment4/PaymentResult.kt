package payment4

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * redirectParams and redirectMethod are nullable; requiredOtp is a separate flag from status.
 */
data class PaymentResult(
    @FieldAlias("status") var status: Boolean,
    @FieldAlias("url") var url: String?,
    @FieldAlias("redirectParams") var redirectParams: Map<String, String>?,
    @FieldAlias("redirectMethod") var redirectMethod: String?,
    @FieldAlias("requiredOtp") var requiredOtp: Boolean,
)
