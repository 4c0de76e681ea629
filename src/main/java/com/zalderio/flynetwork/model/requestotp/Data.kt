/*
 * Gson maps the snake-case key is_blocked onto isBlocked, kept as a String, while isUpdated is
 * read as an Int.
 */
package com.zalderio.flynetwork.model.requestotp

import com.google.gson.annotations.SerializedName

data class Data(
    @field:SerializedName("isUpdated")
    val isUpdated: Int? = null,
    @field:SerializedName("otp")
    val otp: String? = null,
    @field:SerializedName("deviceToken")
    val deviceToken: String? = null,
    @field:SerializedName("is_blocked")
    val isBlocked: String? = null
)
