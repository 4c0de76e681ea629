/*
 * Gson fills both nullable fields from the JSON keys mailLogin and domain.
 */
package com.zalderio.flynetwork.model.registerinfo

import com.google.gson.annotations.SerializedName

data class Data(
    @field:SerializedName("mailLogin")
    val mailLogin: String? = null,
    @field:SerializedName("domain")
    val domain: String? = null
)
