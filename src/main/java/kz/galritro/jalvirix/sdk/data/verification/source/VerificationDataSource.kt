/*
 * Sends verification data to the configured server as multipart form POSTs through a shared OkHttp
 * client, and blocks the calling thread until the reply arrives. sendForVerifications posts frame
 * metadata and frame files to the base URL, then decodes the JSON reply into a VerificationUpdate.
 * sendBestFrame and sendVideo each post one file to a sub-path of that URL and discard the reply.
 * All three reuse one header set built from NetworkConfig when the instance is created. Errors
 * from the call or from decoding come back as a failed Result, mapped onto the SDK's domain
 * exception types.
 */
package kz.galritro.jalvirix.sdk.data.verification.source

import android.os.Build
import java.io.File
import java.io.IOException
import java.net.ConnectException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kz.galritro.jalvirix.sdk.data.verification.HttpClientHolder
import kz.galritro.jalvirix.sdk.data.verification.entities.VerificationUpdate
import kz.galritro.jalvirix.sdk.domain.ConnectionException
import kz.galritro.jalvirix.sdk.domain.JsonFormatException
import kz.galritro.jalvirix.sdk.domain.ServerResponseException
import kz.galritro.jalvirix.sdk.domain.config.NetworkConfig
import kz.galritro.jalvirix.sdk.domain.verification.VerificationParams
import kz.galritro.jalvirix.sdk.utils.getOrException
import okhttp3.Headers
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

internal class VerificationDataSource(
    private val networkConfig: NetworkConfig
) {

    /**
     * Parser built with JsonConfigurer, so extra keys in the server reply are skipped rather than
     * failing decoding.
     */
    private val json = Json { JsonConfigurer() }
    /**
     * Built once at construction and reused unchanged by every request.
     */
    private val headers = getHttpHeaders()

    fun sendForVerifications(
        verificationParams: VerificationParams
    ): Result<VerificationUpdate> {
        // The device field combines the OS release with a fixed SDK label.
        val androidVersion = Build.VERSION.RELEASE
        val formBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("frame_num", verificationParams.frameNumber.toString())
            .addFormDataPart("frontend_version", networkConfig.frontendVersion)
            .addFormDataPart("width", verificationParams.width.toString())
            .addFormDataPart("height", verificationParams.height.toString())
            .addFormDataPart("hasFraudImage", verificationParams.hasFraudImage.toString())
            .addFormDataPart("device", "Android: $androidVersion - SDK: 1.10.13")
            .addFormDataPart("type", "api3")

        // Optional fields are added only when set: iin and phone are sent even if empty, but
        // process_type is skipped when empty.
        networkConfig.iin?.let { formBody.addFormDataPart("iin", it) }
        networkConfig.phone?.let { formBody.addFormDataPart("phone", it) }
        networkConfig.processType?.let {
            if (it.isNotEmpty()) {
                formBody.addFormDataPart("process_type", it)
            }
        }

        // Each map entry becomes a file part named by its key, with the key also used as the file
        // name and the value read as a file path.
        verificationParams.framesMap.forEach {
            formBody.addFormDataPart(it.key, it.key, File(it.value).asRequestBody())
        }

        val request = Request.Builder()
            .url(networkConfig.serverURL)
            .headers(headers)
            .post(formBody.build())
            .build()

        // Throwing inside recoverCatching turns the Result into a failure that holds the mapped
        // exception, and unlisted exceptions keep their original type.
        return runCatching {
            val response = HttpClientHolder.client.newCall(request).execute().getOrException()
            json.decodeFromString(VerificationUpdate.serializer(), response.body!!.string())
        }.recoverCatching { e ->
            when (e) {
                is SerializationException -> throw JsonFormatException(e.message)
                is ServerResponseException -> throw ServerResponseException(e.message, e)
                is IOException -> throw ConnectionException(e.message, e)
                else -> throw e
            }
        }
    }

    fun sendBestFrame(bestFrameParams: File): Result<Unit> {
        val formBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("image", "image", bestFrameParams.asRequestBody())
            .build()

        // Joins the base URL and path with exactly one slash: both base and base/ give
        // base/liveness_best_frame.
        val request = Request.Builder()
            .url(if (networkConfig.serverURL.endsWith("/")) "${networkConfig.serverURL}liveness_best_frame" else "${networkConfig.serverURL}/liveness_best_frame")
            .headers(headers)
            .post(formBody)
            .build()

        // ConnectException is matched before IOException because it is a subclass of it; if the
        // order were reversed, refused connections would be reported as ServerResponseException.
        return runCatching {
            // use closes the response after the status check, and the body is never read.
            HttpClientHolder.client.newCall(request).execute().use { it.getOrException() }
            Unit
        }.recoverCatching { e ->
            when (e) {
                is ConnectException -> throw ConnectionException(e.message, e)
                is IOException -> throw ServerResponseException(e.message, e)
                else -> throw e
            }
        }
    }

    fun sendVideo(sessionVideoParams: File): Result<Unit> {
        val formBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("upload_video", "upload_video.mp4", sessionVideoParams.asRequestBody())
            .build()

        // Same single-slash join as in sendBestFrame, here for the video endpoint.
        val url = if (networkConfig.serverURL.endsWith("/")) {
            "${networkConfig.serverURL}liveness_video"
        } else {
            "${networkConfig.serverURL}/liveness_video"
        }

        val request = Request.Builder()
            .url(url)
            .headers(headers)
            .post(formBody)
            .build()

        // Same error mapping as sendBestFrame: refused connections become ConnectionException and
        // other I/O failures become ServerResponseException.
        return runCatching {
            HttpClientHolder.client.newCall(request).execute().use { it.getOrException() }
            Unit
        }.recoverCatching { e ->
            when (e) {
                is ConnectException -> throw ConnectionException(e.message, e)
                is IOException -> throw ServerResponseException(e.message, e)
                else -> throw e
            }
        }
    }

    private fun getHttpHeaders() = Headers.Builder().apply {
        add("session_id", networkConfig.sessionId)
        // Falls back to a built-in key when none is configured
        add("api_key", networkConfig.apiKey ?: "YOUR_API_KEY")
        // The k-operation header is added only when an operation type is configured, while
        // session_id is sent on every request.
        networkConfig.operationType?.let { add("k-operation", it) }
    }.build()
}
