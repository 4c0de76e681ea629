/*
 * Uploads a profile picture through sdk.apiCalls.profileImageUpload, with a multipart body built
 * by sdk.generateMultiPartRequestBodyForProfileImage, and reports to the callback on the main
 * thread. Success needs both a 2xx reply and a body status of 200; the message and the response
 * data then go into params. Other replies report code 804 with the body's message, and anything
 * thrown goes to sdk.apiCallException.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.exception.FlyException
import java.io.File
import java.io.FileNotFoundException
import java.net.HttpURLConnection

/**
 * Function upload profile picture - Calls API to update profile picture.
 *
 * @param file        file - profile picture to upload, must be an existing file
 * @param callback        callback - invoke this method when status response success or failure
 */
internal suspend fun uploadProfilePicture(file: File,
                                          sdk: FlyNetworkSdk,
                                          params:HashMap<String,Any> = HashMap(),
                                          callback: FlyCallback
) {
    try {
        // A missing path or a directory skips the network call entirely.
        if (file.exists() && file.isFile) {
            val deferred = sdk.apiCalls
                .profileImageUpload(sdk.generateMultiPartRequestBodyForProfileImage(file))
            val response = deferred.await()
            // Both checks sit in one condition, so a 2xx reply with a non-200 body status lands in
            // the failure branch with 804.
            if (response.isSuccessful && response.body()!!.status == HttpURLConnection.HTTP_OK) {
                LogMessage.d("FLyNetwork","#apicall uploadProfilePicture  response success")
                FlyExtensions.addMessage(params, response.body()!!.message)
                // data!! throws when a successful reply has no data, so that case is reported as
                // an exception instead of a success.
                val data = response.body()!!.data!!
                FlyExtensions.addData(params, data)
                sdk.executeCodeInMainThread {
                    callback.flyResponse(
                            true,
                            null, params
                    )
                }
            } else {
                LogMessage.d( "FLyNetwork","#apicall uploadProfilePicture  response failure")
                FlyExtensions.addMessage(params,response.body()!!.message)
                sdk.executeCodeInMainThread {
                    callback.flyResponse(
                            false,
                            FlyException(response.body()!!.message, 804),
                            params
                    )
                }
            }
        } else {
            // The missing file becomes FileNotFoundException so it reaches the callback through
            // apiCallException, like network errors.
            throw FileNotFoundException("File not available in the given path " + file.absolutePath)
        }
    } catch (e: Exception) {
        LogMessage.d("FLyNetwork","#apicall uploadProfilePicture  response Exception");
        sdk.apiCallException(e, params, callback)
    }
}
