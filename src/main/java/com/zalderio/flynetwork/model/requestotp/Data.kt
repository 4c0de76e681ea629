package com.zalderio.flynetwork.model.requestotp

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * The is_blocked key maps to isBlocked and arrives as a String, not a Boolean; isUpdated is an
 * Int.
 */
data class Data(
    @field:FieldAlias("isUpdated")
    val isUpdated: Int? = null,
    @field:FieldAlias("otp")
    val otp: String? = null,
    @field:FieldAlias("deviceToken")
    val deviceToken: String? = null,
    @field:FieldAlias("is_blocked")
    val isBlocked: String? = null
)
