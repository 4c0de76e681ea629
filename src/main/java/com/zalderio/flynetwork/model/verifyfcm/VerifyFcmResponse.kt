/*
 * Gson maps nested data, the error flag, message and an Int status; each stays null when its key
 * is absent.
 */
package com.zalderio.flynetwork.model.verifyfcm

import com.google.gson.annotations.SerializedName

data class VerifyFcmResponse(
    @field:SerializedName("data")
    val `data`: Data? = null,
    @field:SerializedName("error")
    val error: Boolean? = null,
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("status")
    val status: Int? = null
)
