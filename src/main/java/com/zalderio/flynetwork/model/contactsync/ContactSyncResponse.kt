package com.zalderio.flynetwork.model.contactsync

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Response to contact sync. Error defaults to false when absent.
 */
data class ContactSyncResponse(

    @field:FieldAlias("data") val data: Data? = null,

    @field:FieldAlias("error") val error: Boolean = false,

    @field:FieldAlias("message") val message: String? = null,

    @field:FieldAlias("status") val status: Int? = null
)
