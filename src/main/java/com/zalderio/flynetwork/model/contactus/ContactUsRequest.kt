/*
 * Carries a required title and description, each mapped to a JSON key of the same name.
 */
package com.zalderio.flynetwork.model.contactus

import com.google.gson.annotations.SerializedName

data class ContactUsRequest(
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("description")
    val description: String
)
