/*
 * Wraps values as OkHttp request bodies for multipart requests: bytes become an octet-stream form
 * part named "name.jpg", and a nullable string becomes plain text or null.
 */
package my.beeline.hub.core_identification.utils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

fun getMultipartData(bytes: ByteArray, name: String): MultipartBody.Part {
    val requestFile = bytes.toRequestBody("application/octet-stream".toMediaTypeOrNull())
    return MultipartBody.Part.createFormData(name, "$name.jpg", requestFile)
}

fun getRequestBody(value: String?) = value?.toRequestBody("text/plain".toMediaTypeOrNull())
