/*
 * Pairs a required reason with required feedback text for deleting an account.
 */
package com.zalderio.flynetwork.model.deleteaccount

data class DeleteAccountRequest(
    val reason: String,
    val feedback: String
)
