package payment4

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * The OTP is an Int, so any leading zeros are dropped.
 */
data class ConfirmBody(
    @FieldAlias("otp") val otp: Int,
)
