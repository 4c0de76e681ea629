/*
 * Profile upload reply with a status code, a message and nullable file-token data.
 */
package com.zalderio.flynetwork.model.profile

data class ProfileUploadResponse(
		val data: Data?,
		val message: String,
		val status: Int
)
