package com.zalderio.flynetwork.model.contactsync

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Both fields are nullable and default to null, so an item may carry a number without a name.
 */
data class LiveContactsItem(
    @field:FieldAlias("mobileNumber")
    val mobileNumber: String? = null,
    @field:FieldAlias("name")
    val name: String? = null
)
