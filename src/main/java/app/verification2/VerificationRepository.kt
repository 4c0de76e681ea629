/*
 * Uploads liveness material to a session server as multipart POST requests and routes incoming
 * analytics events, depending on what the two untyped fields hold. Each method casts first and
 * second to the types it needs. The upload methods read the server URL, headers and JSON parser
 * from second and pass first to Tg.e_2.f around the request work. The analytics and get paths cast
 * both fields to other types. All uploads go through the shared client in HttpClientHolder and
 * return a Result instead of throwing, with I/O failures wrapped in SDK exceptions.
 */
package app.verification2

import android.os.Build
import android.os.Bundle
import android.util.Log
import app.auth2.AuthRemoteSource
import app.source.HandlerEntry
import app.frames.throwIfFailed
import app.verification.VerificationParams
import kz.galritro.jalvirix.sdk.data.verification.entities.VerificationUpdate
import kz.galritro.jalvirix.sdk.domain.ConnectionException
import kz.galritro.jalvirix.sdk.domain.JsonFormatException
import kz.galritro.jalvirix.sdk.domain.ServerResponseException
import kotlinx.serialization.SerializationException
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.util.Locale
import vF.v_2
import vF.z_2
import webview2.WebViewModel

class VerificationRepository : yd.c_2 {

    /**
     * The caller sets this before any method runs. The type it must hold depends on which method
     * is called, and a value of the wrong type raises ClassCastException at the cast.
     */
    @JvmField
    var first: Any? = null

    /**
     * This field is read the same way as first; the upload methods expect the session API client
     * here.
     */
    @JvmField
    var second: Any? = null

    /**
     * Sends one image as the part named image to the liveness_best_frame path and yields Unit when
     * the response succeeds.
     */
    suspend fun sendBestFrame(bestFrame: File): Result<Unit> {
        return Tg.e_2.f((first as Tg.w_2)) {
            val api = second as app.network2.SessionApiClient
            val body =
                v_2.a_2(0).apply {
                    d(v_2.f)
                    b("image", "image", z_2(null, bestFrame))
                }.c()

            val request = vF.y_2.a_2().apply {
                h(
                    api.sessionConfig.serverURL.let {
                        // The separator rule is the same as for the video upload below.
                        if (Lg.p_2.K(it, '/')) "${it}liveness_best_frame" else "$it/liveness_best_frame"
                    },
                )
                e(api.headers)
                f("POST", body)
            }.b()

            try {
                // use closes the response after throwIfFailed, whether that call returns or
                // throws.
                HttpClientHolder.httpClient.b(request).execute().use { response ->
                    throwIfFailed(response)
                    Result.success(Unit)
                }
            } catch (err: Throwable) {
                // Failed connections and other I/O errors are reported as SDK exceptions.
                Result.failure(
                    when (err) {
                        is ConnectException -> ConnectionException(err.message, err)

                        is IOException -> ServerResponseException(err.message, err)

                        else -> err
                    },
                )
            }
        }
    }

    /**
     * Posts frame metadata and every frame file to the bare server URL, then parses the response
     * body into a VerificationUpdate.
     */
    suspend fun sendForVerifications(
        params: VerificationParams,
    ): Result<VerificationUpdate> {
        return Tg.e_2.f((first as Tg.w_2)) {
            val api = second as app.network2.SessionApiClient
            val verificationParams = params
            val osVersion = Build.VERSION.RELEASE

            val body =
                v_2.a_2(0).apply {
                    d(v_2.f)

                    val sessionConfig = api.sessionConfig

                    a(
                        "frame_num",
                        verificationParams.frameNumber.toString()
                    )
                    a(
                        "frontend_version",
                        sessionConfig.frontendVersion
                    )
                    a("width", verificationParams.width.toString())
                    a("height", verificationParams.height.toString())
                    a("hasFraudImage", verificationParams.hasFraudImage.toString())
                    a(
                        "device",
                        "Android: ${osVersion} - SDK: 1.10.13"
                    )
                    a("type", "api3")

                    // Optional session values are sent only when present; process_type is also
                    // skipped when it is empty.
                    sessionConfig.iin?.let {
                        a("iin", it)
                    }

                    sessionConfig.phone?.let {
                        a("phone", it)
                    }

                    sessionConfig.processType?.let {
                        if (it.isNotEmpty()) {
                            a("process_type", it)
                        }
                    }

                    // Every frame file is uploaded as a part named after its key.
                    verificationParams.framesMap.forEach { filePath ->
                        val file =
                            File(
                                filePath.value,
                            )
                        // The map key serves as both the part name and the file name, and the map
                        // value is the file's path.
                        b(
                            filePath.key,
                            filePath.key,
                            z_2(null, file),
                        )
                    }
                }.c()

            val request = vF.y_2.a_2().apply {
                // Unlike the other uploads, no path is appended to the server URL here.
                h(
                    api.sessionConfig.serverURL,
                )
                e(api.headers)
                f("POST", body)
            }.b()

            try {
                HttpClientHolder.httpClient.b(request).execute().let {
                    throwIfFailed(it)

                    // A missing response body makes the !! throw NullPointerException, which the
                    // catch returns unchanged as a failure.
                    Result.success(
                        api.json.a(
                            VerificationUpdate.Companion.serializer(),
                            it.g!!.string(),
                        ),
                    )
                }
            } catch (err: Throwable) {
                // Here any IOException becomes ConnectionException. The other uploads map only
                // ConnectException that way and turn other IOExceptions into
                // ServerResponseException.
                Result.failure(
                    when (err) {
                        is SerializationException -> JsonFormatException(err.message)
                        is ServerResponseException -> ServerResponseException(err.message, err)
                        is IOException -> ConnectionException(err.message, err)

                        else -> err
                    },
                )
            }
        }
    }

    /**
     * Uploads the video file as upload_video.mp4 under the part upload_video to the liveness_video
     * path, yielding Unit on success.
     */
    suspend fun sendSessionVideo(video: File): Result<Unit> {
        return Tg.e_2.f((first as Tg.w_2)) {
            val api = second as app.network2.SessionApiClient
            val body =
                v_2.a_2(0).apply {
                    d(v_2.f)
                    b("upload_video", "upload_video.mp4", z_2(null, video))
                }.c()

            // The slash separator is only added when the server URL check fails.
            val url =
                api.sessionConfig.serverURL.let {
                    if (Lg.p_2.K(it, '/')) {
                        "${it}liveness_video"
                    } else {
                        "$it/liveness_video"
                    }
                }

            val request = vF.y_2.a_2().apply {
                h(url)
                e(api.headers)
                f("POST", body)
            }.b()

            try {
                HttpClientHolder.httpClient.b(request).execute().use { response ->
                    throwIfFailed(response)
                    Result.success(Unit)
                }
            } catch (err: Throwable) {
                Result.failure(
                    when (err) {
                        is ConnectException -> ConnectionException(err.message, err)

                        is IOException -> ServerResponseException(err.message, err)

                        else -> err
                    },
                )
            }
        }
    }

    /**
     * Logs each message at verbose level when that tag is loggable, then forwards its params
     * bundle and name to a receiver.
     */
    fun onAnalyticsEvent(i: Int, bundle: Bundle) {
        // Verbose trace of every received analytics message
        val format = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", i, bundle)
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", format, null)
        }

        // Events with origin "clx" go to the first receiver, all others to the second one
        val string: String? = bundle.getString("name")
        // Messages without a name are dropped after logging.
        if (string != null) {
            var bundle2: Bundle? = bundle.getBundle("params")
            // A missing params bundle becomes an empty one, and its absent origin routes the event
            // to the second receiver.
            bundle2 = if (bundle2 == null) Bundle() else bundle2

            val receiver: sb.b_2? =
                if ("clx" == bundle2.getString("_o")) {
                    first as Vn.j?
                } else {
                    second as sb.c_2?
                }

            // If the chosen field is null, the event is not delivered.
            receiver?.x(bundle2, string)
        }
    }

    /**
     * Builds a WebViewModel from the values returned by the get calls on both fields, cast to an
     * auth source and a handler entry.
     */
    override fun get(): Any? {
        val get = (first as Gi.a_2).get() as AuthRemoteSource
        val get2 = (second as yd.c_2).get() as HandlerEntry

        return WebViewModel(get, get2)
    }
}
