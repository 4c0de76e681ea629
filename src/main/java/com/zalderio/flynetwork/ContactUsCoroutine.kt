/*
 * Sends a contact-us request through apiCalls and reports the outcome to a FlyCallback, filling
 * the shared map with a status code and message. An empty title is rejected before any network
 * call. A non-success HTTP response is passed to apiCallFailure. Any exception, including that
 * validation error, is passed to apiCallException.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.addHttpStatusCode
import com.zalderio.flycommons.addMessage
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flynetwork.model.contactus.ContactUsRequest

@Throws(Exception::class)
suspend fun FlyNetworkSdk.sendContactUsInfo(contactUsRequest: ContactUsRequest, map: HashMap<String, Any>,
                                            callback: FlyCallback) {

    try {

        if (contactUsRequest.title.isEmpty()) {
                throw FlyException("Arguments cannot be empty", 803)
        } else {
            val feedBack = apiCalls.sendFeedBack(contactUsRequest).await()
            if (feedBack.isSuccessful) {
                LogMessage.d("FLyNetwork", "#apicall sendContactUsInfo response success")
                map.addHttpStatusCode(200)
                // A null body or null message gives an empty message rather than an exception, and
                // the status stored is always 200 for any HTTP success code.
                map.addMessage(feedBack.body()?.message ?: "")
                executeCodeInMainThread { callback.flyResponse(true,null,map) }
            } else {

                LogMessage.d("FLyNetwork", "#apicall sendContactUsInfo response failure")
                apiCallFailure(map, feedBack.code(), feedBack.message(), callback)
            }
        }
    }
    catch (ex: Exception){
        LogMessage.d("FLyNetwork", "#apicall sendContactUsInfo response Exception")
        apiCallException(ex, map, callback)
    }
}
