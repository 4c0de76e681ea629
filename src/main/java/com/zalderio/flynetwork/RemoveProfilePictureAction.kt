/*
 * Removes the profile picture by sending a DeleteRequest with status "profile" through
 * sdk.apiCalls.deleteMessages. A 200 status clears the saved profile_image and hands
 * RemoveProfilePictureSuccessAction to sdk.executeCodeInMainThread; other replies hand over
 * RemoveProfilePictureFailureAction, and exceptions go to sdk.apiCallException.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.Prefs
import com.zalderio.flynetwork.model.DeleteRequest

class RemoveProfilePictureAction(
    private val callback: FlyCallback,
    private val sdk: FlyNetworkSdk,
    private val map: HashMap<String, Any>
) {

    suspend fun execute() {
        try {
            val deleteRequest = DeleteRequest().apply { status = "profile" }
            FlyExtensions.addParams(map, deleteRequest)
            val response =
                sdk.apiCalls.deleteMessages(deleteRequest).await()
            // The && short-circuits, so the body is dereferenced only on a 2xx reply; a 2xx reply
            // without a body throws into the catch below.
            if (response.isSuccessful && 200 == response.body()!!.status) {
                LogMessage.d("FLyNetwork", "#apicall removeProfilePicture response success")
                FlyExtensions.addMessage(map, response.body()!!.message!!)
                Prefs.save("profile_image", FlyExtensions.emptyStringFE())
                sdk.executeCodeInMainThread(RemoveProfilePictureSuccessAction(map, callback))
            } else {
                LogMessage.d("FLyNetwork", "#apicall removeProfilePicture response failure")
                // The server message, when present, is added to the map before the failure is
                // reported.
                response.body()?.message?.let { FlyExtensions.addMessage(map, it) }
                sdk.executeCodeInMainThread(
                    RemoveProfilePictureFailureAction(
                        callback, response, map))
            }
        } catch (e: Exception) {
            LogMessage.d("FLyNetwork", "#apicall removeProfilePicture response Exception")
            sdk.apiCallException(e, map, callback)
        }
    }
}
