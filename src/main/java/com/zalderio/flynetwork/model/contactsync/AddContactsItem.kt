package com.zalderio.flynetwork.model.contactsync

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * This class for add contact in contact sync request.
 *
 * @property mobileNumber
 * @property name
 */
data class AddContactsItem(

	@field:FieldAlias("mobileNumber") val mobileNumber: String? = null,

	@field:FieldAlias("name") val name: String? = null
)
