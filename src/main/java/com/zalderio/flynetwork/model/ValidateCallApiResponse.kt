/*
 * Gson-mapped response carrying a status code, a message and an optional Data payload.
 */
package com.zalderio.flynetwork.model

import com.google.gson.annotations.SerializedName

data class ValidateCallApiResponse(
    @SerializedName(value = "data")
    val data: Data?,
    @SerializedName(value = "message")
    val message: String,
    @SerializedName(value = "status")
    val status: Int
)
