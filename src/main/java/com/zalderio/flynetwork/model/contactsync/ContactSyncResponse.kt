/*
 * Holds a contact sync response read by Gson, with live contacts nested under data.
 */
package com.zalderio.flynetwork.model.contactsync

import com.google.gson.annotations.SerializedName

/**
 * Only error is non-null, and it defaults to false.
 */
data class ContactSyncResponse(

    @field:SerializedName("data") val data: Data? = null,

    @field:SerializedName("error") val error: Boolean = false,

    @field:SerializedName("message") val message: String? = null,

    @field:SerializedName("status") val status: Int? = null
)
