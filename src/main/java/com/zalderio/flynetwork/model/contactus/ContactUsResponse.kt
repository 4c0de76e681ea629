/*
 * Holds a reply's data, error flag, message and status; each defaults to null.
 */
package com.zalderio.flynetwork.model.contactus

data class ContactUsResponse(
    val data: String? = null,
    val error: Boolean? = null,
    val message: String? = null,
    val status: Int? = null
)
