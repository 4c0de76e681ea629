/*
 * Holds a contact sync request body, with separate lists of contacts to add and to delete.
 */
package com.zalderio.flynetwork.model.contactsync

import com.google.gson.annotations.SerializedName

/**
 * Both lists default to empty, and both flags default to null.
 */
data class ContactSyncRequest(

    @field:SerializedName("deleteContacts") val deleteContacts: List<DeleteContactsItem> = listOf(),

    @field:SerializedName("forceDelete") val forceDelete: Boolean? = null,

    @field:SerializedName("contactPermission") val contactPermission: Boolean? = null,
    @field:SerializedName("addContacts") val addContacts: List<AddContactsItem> = listOf()
)
