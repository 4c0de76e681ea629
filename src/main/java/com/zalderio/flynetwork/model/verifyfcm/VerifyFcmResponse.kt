package com.zalderio.flynetwork.model.verifyfcm

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Nested Data carries its own message and status, separate from the ones on this response.
 */
data class VerifyFcmResponse(
    @field:FieldAlias("data")
    val `data`: Data? = null,
    @field:FieldAlias("error")
    val error: Boolean? = null,
    @field:FieldAlias("message")
    val message: String? = null,
    @field:FieldAlias("status")
    val status: Int? = null
)
