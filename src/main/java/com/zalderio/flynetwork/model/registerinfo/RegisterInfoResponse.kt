/*
 * Gson maps the data, message and status keys here; absent keys leave their properties null.
 */
package com.zalderio.flynetwork.model.registerinfo

import com.google.gson.annotations.SerializedName

data class RegisterInfoResponse(
    @field:SerializedName("data")
    val `data`: Data? = null,
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("status")
    val status: Int? = null
)
