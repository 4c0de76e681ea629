package app.mask

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Photo query part
 * @param: name - query param name, also used as the file name
 * @param: bytes - photo data
 */
fun photoPart(name: String, bytes: ByteArray): MultipartBody.Part {
    // The bytes are sent as a generic binary body whatever the image format.
    val requestFile = bytes.toRequestBody("application/octet-stream".toMediaTypeOrNull())

    // The part's file name always gets a ".jpg" suffix appended to name.
    return MultipartBody.Part.createFormData(name, "$name.jpg", requestFile)
}

/**
 * Text query part
 * @receiver fragment text data
 */
fun String?.textPart(): RequestBody? {
    // A null value gives a null part rather than an empty text body.
    return this?.toRequestBody("text/plain".toMediaTypeOrNull())
}
