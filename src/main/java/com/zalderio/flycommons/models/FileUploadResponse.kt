/*
 * Groups an integer status, a message and a Data holding the file token.
 */
package com.zalderio.flycommons.models

data class FileUploadResponse(

	val status: Int,

	val data: Data,

	val message: String
)
