/*
 * Turns any Throwable into a HitterException. Existing HitterExceptions pass through unchanged.
 * Retrofit HTTP errors become a typed subclass chosen by status code, carrying the message and
 * field errors read from the JSON error body. I/O failures become NetworkConnection, and
 * everything else becomes Internal.
 */
@file:JvmName("ErrorMapper")

package kz.brivarix.hitter_domain

import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException

fun Throwable.toHitterException(): HitterException {
    return when (this) {
        is HitterException -> this
        is HttpException -> {
            // string() consumes the error body, so it is read once here and the same text is
            // parsed twice below. A missing response or body leaves both msg and fields null, and
            // runCatching turns non-JSON text into null instead of throwing.
            val rawErrorPayload = response()?.errorBody()?.string()
            val msg = rawErrorPayload?.runCatching {
                JSONObject(rawErrorPayload).optString("message")
            }?.getOrNull()

            val fields = rawErrorPayload?.runCatching {
                JSONObject(rawErrorPayload).optJSONObject("fields")
                    ?.let { fieldsObj ->
                        buildMap {
                            fieldsObj.keys()?.forEach { key ->
                                put(key, fieldsObj.getString(key))
                            }
                        }
                    }
            }?.getOrNull()

            val defaultCode = HitterException.DEFAULT_CODE
            val code = code()
            // debug is true only outside 400..499. All three codes matched below fall inside that
            // range, so for example 401 gives false.
            val debugMode = code !in 400..499
            when (code) {
                401 -> HitterException.Unauthorized(msg, debug = debugMode, cause = this)
                403 -> HitterException.Forbidden(msg, debug = debugMode, cause = this)
                405 -> HitterException.NeedUpdate(msg, debug = debugMode, cause = this)
                else -> HitterException.Server(
                    statusCode = code,
                    message = msg,
                    cause = this,
                    fields = if (fields.isNullOrEmpty()) null
                    else LinkedHashMap<String, String>().apply { fields?.forEach { (k, v) -> set(k, v) } },
                )
            }
        }

        is IOException -> HitterException.NetworkConnection(this)
        else -> HitterException.Internal(cause = this)
    }
}
