/*
 * Holds the non-null file token that FileUploadResponse carries in its data field.
 */
package com.zalderio.flycommons.models

data class Data(

	val fileToken: String
)
