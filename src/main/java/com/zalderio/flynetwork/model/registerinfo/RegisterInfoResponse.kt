package com.zalderio.flynetwork.model.registerinfo

import app.annotations2.FieldAlias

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
