package com.zalderio.flynetwork.model.contactus

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Both fields are non-null and have no defaults, so callers must always supply a title and
 * description.
 */
data class ContactUsRequest(
    @field:FieldAlias("title")
    val title: String,
    @field:FieldAlias("description")
    val description: String
)
