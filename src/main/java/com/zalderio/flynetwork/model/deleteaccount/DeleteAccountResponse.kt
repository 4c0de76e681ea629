/*
 * Holds the deletion reply's data, error flag, message and status, all nullable.
 */
package com.zalderio.flynetwork.model.deleteaccount

data class DeleteAccountResponse(
    val data: String? = null,
    val error: Boolean? = null,
    val message: String? = null,
    val status: Int? = null
)
