package com.zalderio.flynetwork.model.contactsync

import app.annotations2.FieldAlias

/**
 * This class for get live contact in contact sync response.
 *
 * @property liveContacts
 */
data class Data(

	@field:FieldAlias("liveContacts") val liveContacts: List<LiveContactsItem>? = null
)
