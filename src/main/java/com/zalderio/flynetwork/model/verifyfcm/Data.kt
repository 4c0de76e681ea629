package com.zalderio.flynetwork.model.verifyfcm

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Here status is a String, unlike the Int status on the enclosing response.
 */
data class Data(
    @field:FieldAlias("message")
    val message: String? = null,
    @field:FieldAlias("deviceToken")
    val deviceToken: String? = null,
    @field:FieldAlias("status")
    val status: String? = null,
    @field:FieldAlias("username")
    val username: String? = null
)
