package com.zalderio.flynetwork.model.contactsync

import app.annotations2.FieldAlias

/**
 * Response to contact sync. Error defaults to false when absent.
 */
data class ContactSyncResponse(

    @field:FieldAlias("data") val data: Data? = null,

    @field:FieldAlias("error") val error: Boolean = false,

    @field:FieldAlias("message") val message: String? = null,

    @field:FieldAlias("status") val status: Int? = null
)
