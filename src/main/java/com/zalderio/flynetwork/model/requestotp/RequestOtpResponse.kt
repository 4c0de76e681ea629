/*
 * Gson reads nested data plus error, message and status; every property is nullable, so missing
 * keys stay null.
 */
package com.zalderio.flynetwork.model.requestotp

import com.google.gson.annotations.SerializedName

data class RequestOtpResponse(
    @field:SerializedName("data")
    val `data`: Data? = null,
    @field:SerializedName("error")
    val error: Boolean? = null,
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("status")
    val status: Int? = null
)
