/*
 * Builds OkHttp multipart pieces for uploads: a binary form-data file part and an optional
 * plain-text body.
 */
package app.selfservice.flow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

open class PhotoPartFactory {
    companion object {
        @JvmStatic
        fun createPhotoPart(name: String, bytes: ByteArray): MultipartBody.Part {
            val mediaType = "application/octet-stream".toMediaTypeOrNull()
            val photoBody = bytes.toRequestBody(mediaType)
            // Filename is the field name plus ".jpg", so "personPhoto" becomes "personPhoto.jpg",
            // while the declared type stays application/octet-stream.
            return MultipartBody.Part.createFormData(name, "${name}.jpg", photoBody)
        }
    }

    /**
     * Null text gives null, so callers can leave the part out.
     */
    open fun createTextPart(text: String?): RequestBody? {
        return text?.toRequestBody("text/plain".toMediaTypeOrNull())
    }
}
