package com.zalderio.flynetwork.model.registerinfo

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field defaults to null, so a response missing either key still builds; callers must
 * null-check.
 */
data class Data(
    @field:FieldAlias("mailLogin")
    val mailLogin: String? = null,
    @field:FieldAlias("domain")
    val domain: String? = null
)
