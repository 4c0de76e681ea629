package com.zalderio.flynetwork.model.contactsync

import com.google.gson.annotations.SerializedName

/**
 * This class for add contact in contact sync request.
 *
 * @property mobileNumber
 * @property name
 */
data class AddContactsItem(

	@field:SerializedName("mobileNumber") val mobileNumber: String? = null,

	@field:SerializedName("name") val name: String? = null
)
