package com.zalderio.flynetwork.model.registerinfo

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * All fields are nullable with null defaults; a body lacking data, message or status yields nulls.
 */
data class RegisterInfoResponse(
    @field:FieldAlias("data")
    val `data`: Data? = null,
    @field:FieldAlias("message")
    val message: String? = null,
    @field:FieldAlias("status")
    val status: Int? = null
)
