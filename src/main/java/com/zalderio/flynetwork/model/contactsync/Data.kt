package com.zalderio.flynetwork.model.contactsync

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * This class for get live contact in contact sync response.
 *
 * @property liveContacts
 */
data class Data(

	@field:FieldAlias("liveContacts") val liveContacts: List<LiveContactsItem>? = null
)
