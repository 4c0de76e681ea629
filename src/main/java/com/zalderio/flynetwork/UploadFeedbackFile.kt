/*
 * Uploads a feedback media file from a local path as a multipart "file" part through
 * sdk.apiCalls.uploadFeedbackMedia, waits for the deferred response and reports the outcome to the
 * callback. On a 2xx reply, the body status, the message and the path are written into the shared
 * params map before either callback runs. A body status of 200 goes through
 * FeedBackMediaUploadSuccessLambda on the main thread. Non-2xx replies go to sdk.apiCallFailure,
 * and anything thrown, including an empty path, goes to sdk.apiCallException.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.exception.FlyException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.net.HttpURLConnection

/**
 * Function upload feedback image - Calls API to upload the feedback media file.
 *
 *@param filePath        file - path of the image to upload, must not be empty
 *@param callback        callback - invoke this method when status response success or failure
 *@param callbackInterface      observer - invoke this event while status success only
 */
internal suspend fun uploadFeedbackFile(
        filePath: String,
        sdk: FlyNetworkSdk,
        params:HashMap<String,Any> = HashMap(),
        callback: FlyCallback,
        callbackInterface: FlyNetworkCallbackInterface
) {
    try {
        if (!filePath.isEmpty()) {
            val file = File(filePath)
            // The content type is fixed to image/jpeg whatever the file's real type is.
            val body = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            val filePart = MultipartBody.Part.createFormData(
                    "file", file.name, body
            )
            val deferred = sdk.apiCalls
                .uploadFeedbackMedia(filePart)
            val response = deferred.await()
            if (response.isSuccessful) {
                LogMessage.d("FLyNetwork","#apicall uploadFeedBackFile response success")
                // body()!! throws if a successful reply has no body, and the catch below reports
                // that through apiCallException.
                FlyExtensions.addHttpStatusCode(params,response.body()!!.status)
                FlyExtensions.addMessage(params,response.body()!!.message)
                FlyExtensions.addParams(params,filePath,"filePath")
                // A 2xx HTTP reply can still carry another body status. Only 200 counts as
                // success; for example, HTTP 200 with body status 500 reports failure with code
                // 801 and the HTTP reason phrase.
                if (HttpURLConnection.HTTP_OK == response.body()!!.status) {
                    FlyExtensions.addData(params,response.body()!!)
                    sdk.executeCodeInMainThread {
                        FeedBackMediaUploadSuccessLambda(callbackInterface, params, callback).invoke()
                    }
                } else {
                    sdk.executeCodeInMainThread {
                        callback.flyResponse(
                                false,
                                FlyException(response.message(), 801),
                                params
                        )
                    }
                }
            } else {
                LogMessage.d("FLyNetwork","#apicall uploadFeedBackFile response failure")
                sdk.apiCallFailure(params,response.code(),response.message(),callback)
            }
        } else {
            // The empty path is thrown rather than reported directly, so it takes the same
            // apiCallException route as network errors and carries code 803.
            throw FlyException("File Path cannot be empty", 803)

        }
    } catch (e: Exception) {
        LogMessage.d("FLyNetwork","#apicall uploadFeedBackFile response failure")
        sdk.apiCallException(e,params,callback)
    }
}
