package com.zalderio.flynetwork.model.requestotp

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Reports failure through both error and status; every field may be null.
 */
data class RequestOtpResponse(
    @field:FieldAlias("data")
    val `data`: Data? = null,
    @field:FieldAlias("error")
    val error: Boolean? = null,
    @field:FieldAlias("message")
    val message: String? = null,
    @field:FieldAlias("status")
    val status: Int? = null
)
