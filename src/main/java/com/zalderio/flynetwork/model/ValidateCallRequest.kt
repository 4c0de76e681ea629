/*
 * Request body for call validation, which Gson serializes into callingTime, deviceType and roomId
 * JSON fields.
 */
package com.zalderio.flynetwork.model

import com.google.gson.annotations.SerializedName

data class ValidateCallRequest(
    @field:SerializedName(value = "callingTime")
    val callingTime: Long,
    @field:SerializedName(value = "deviceType")

    val deviceType: String,
    @field:SerializedName(value = "roomId")

    val roomId: String
)
