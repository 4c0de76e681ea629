package com.zalderio.flynetwork.model.contactsync

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * This class for delete contact in contact sync request.
 *
 * @property mobileNumber
 * @property name
 */
data class DeleteContactsItem(

	@field:FieldAlias("mobileNumber") val mobileNumber: String? = null,

	@field:FieldAlias("name") val name: String? = null
)
