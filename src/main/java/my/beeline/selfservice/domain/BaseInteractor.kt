/*
 * Builds OkHttp request parts for repository upload calls: two helpers wrap raw bytes as a
 * multipart file part named "<name>.jpg" and differ only in media type, and a third wraps an
 * optional string as a plain-text body.
 */
package my.beeline.selfservice.domain

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

open class BaseInteractor {
	fun getMultipartData(bytes: ByteArray, name: String): MultipartBody.Part {
		val requestFile = bytes.toRequestBody("application/octet-stream".toMediaTypeOrNull())
		return MultipartBody.Part.createFormData(name, "$name.jpg", requestFile)
	}
	fun getMultipartDataFormData(
		bytes: ByteArray,
		name: String,
		format: String = "multipart/form-data"
	): MultipartBody.Part {
		val requestFile = bytes.toRequestBody(format.toMediaTypeOrNull())
		return MultipartBody.Part.createFormData(name, "$name.jpg", requestFile)
	}

	/**
	 * A null value gives a null body, so optional fields can be passed straight through.
	 */
	open fun getRequestBody(value: String?): RequestBody? {
		return value?.toRequestBody("text/plain".toMediaTypeOrNull())
	}
}
