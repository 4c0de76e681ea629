package com.zalderio.flynetwork.model.contactsync

import com.google.gson.annotations.SerializedName

/**
 * This class for get live contact in contact sync response.
 *
 * @property liveContacts
 */
data class Data(

	@field:SerializedName("liveContacts") val liveContacts: List<LiveContactsItem>? = null
)
