package payment4

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * errorCode and description are nullable strings; status and canResend are never null.
 */
data class ResendOtpResponse(
    @FieldAlias("status") var status: Boolean,
    @FieldAlias("canResend") var canResend: Boolean,
    @FieldAlias("errorCode") var errorCode: String?,
    @FieldAlias("description") var description: String?,
)
