/*
 * Holds one contact's mobile number and name, mapped by JSON key; both are nullable.
 */
package com.zalderio.flynetwork.model.contactsync

import com.google.gson.annotations.SerializedName

data class LiveContactsItem(
    @field:SerializedName("mobileNumber")
    val mobileNumber: String? = null,
    @field:SerializedName("name")
    val name: String? = null
)
