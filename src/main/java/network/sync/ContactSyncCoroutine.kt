/*
 * Performs the contact refresh call and routes its outcome. A successful HTTP response is split
 * again by the status inside its body. A failed HTTP response and any thrown exception both post
 * an error to localBroadcastManager before a callback object runs on the main thread. The shared
 * parameters map collects the status and message along the way and is passed to every follow-up.
 */
package network.sync

import app.callbacks5.CallbackAdapter2
import app.contactsync.ContactSyncHandler
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flycommons.models.CommonDTO as CommonDto
import com.zalderio.flynetwork.model.contactsync.ContactSyncRequest
import com.zalderio.flynetwork.model.contactsync.ContactSyncResponse
import retrofit2.Response

internal suspend fun contactSync(
    service: NetworkClient,
    requestBody: ContactSyncRequest,
    parameters: HashMap<String, Any>,
    handler: ContactSyncHandler,
    mainThreadHandler: CallbackAdapter2,
    localBroadcastManager: com.zalderio.flycommons.m_2<com.zalderio.flycommons.j<Boolean>>
) {
    val tag = "#apicall contactSync"
    try {

        val apiResponse: Response<ContactSyncResponse> = service.contactServie.syncContacts(requestBody)
        val response = apiResponse.body()

        if (apiResponse.isSuccessful) {
                // A successful HTTP response with no body, status or message throws
                // NullPointerException here, and the catch below sends it to handleSyncError.
                val flyResponseCode = response!!.status!!
                parameters["http_status_code"] = flyResponseCode
                val message = response.message!!
                com.zalderio.flycommons.f_2.b(message, parameters)
                com.zalderio.flycommons.f_2.c(parameters, requestBody)
                val responseCode = response.status!!

                // The body status decides the branch. For example, HTTP 200 with body status 409
                // goes to the else branch and runs ClickAction on the main thread.
                if (200 == responseCode) {
                    com.zalderio.flycommons.f_2.a(parameters, response)
                    parameters["isFirstTime"] = true
                    handler.handleContactSync(CommonDto(parameters, mainThreadHandler))
                } else {
                    NetworkClient.runOnMain(ClickAction(mainThreadHandler, apiResponse, parameters))
                }

        } else {
            LogMessage.d("FLyNetwork", "$tag response failure")
            localBroadcastManager.postValue(com.zalderio.flycommons.j.a_2(FlyException("Network Error", 805)))
            val responseCode = apiResponse.code()

            val responseMessage: String = apiResponse.message()
            // On this path http_status_code holds the HTTP code, while the success path stores the
            // body's status under the same key.
            parameters["http_status_code"] = responseCode
            com.zalderio.flycommons.f_2.b(responseMessage, parameters)
            NetworkClient.runOnMain(PricePlanPaymentHolder(mainThreadHandler, parameters))
        }
    } catch (e: Exception) {
        LogMessage.d("FLyNetwork", "$tag response Exception")
        localBroadcastManager.postValue(com.zalderio.flycommons.j.a_2(e))
        NetworkClient.handleSyncError(service, e, parameters, mainThreadHandler)
    }
}
