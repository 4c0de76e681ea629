package com.zalderio.flynetwork.model

import com.google.gson.annotations.SerializedName

/**
 * This model class holds the default response from the API response
 */
data class DefaultResponse(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: String? = null
)
