package com.zalderio.flynetwork.model.contactsync

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Request body for contact sync. Both contact lists default to empty, and the two flags stay null
 * unless set.
 */
data class ContactSyncRequest(

    @field:FieldAlias("deleteContacts") val deleteContacts: List<DeleteContactsItem> = listOf(),

    @field:FieldAlias("forceDelete") val forceDelete: Boolean? = null,

    @field:FieldAlias("contactPermission") val contactPermission: Boolean? = null,
    @field:FieldAlias("addContacts") val addContacts: List<AddContactsItem> = listOf()
)
