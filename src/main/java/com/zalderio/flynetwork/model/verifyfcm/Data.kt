/*
 * Gson fills message, deviceToken, status and username from matching keys; this status is a
 * String, unlike VerifyFcmResponse's Int.
 */
package com.zalderio.flynetwork.model.verifyfcm

import com.google.gson.annotations.SerializedName

data class Data(
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("deviceToken")
    val deviceToken: String? = null,
    @field:SerializedName("status")
    val status: String? = null,
    @field:SerializedName("username")
    val username: String? = null
)
