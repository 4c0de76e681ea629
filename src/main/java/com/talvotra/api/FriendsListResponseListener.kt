package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.addData
import com.zalderio.flycommons.addMessage
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.xmpp.StanzaResponseListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A listener class responsible for handling the response from an asynchronous request
 * to fetch the user's friend list.
 *
 * This class implements the `StanzaResponseListener` interface to handle the success or failure
 * of the request and updates the result map with the fetched data or error information.
 *
 * The success of the request is logged, and the resulting friend list is added to the provided
 * result map, which is passed back to the caller via the callback.
 *
 * @property resultMap A map to hold the fetched data or error messages to be returned to the caller.
 * @property flyCallback The callback used to return the operation result to the caller.
 */
internal class FriendsListResponseListener(
    private val resultMap: HashMap<String, Any>,
    private val flyCallback: FlyCallback
) : StanzaResponseListener {

    override fun onFailure(message: String) {
        Timber.v("XMPP_Log: getFriendsList fail $message")
        // Main.immediate runs the block at once when already on the main thread, otherwise it is
        // posted there, so the callback always runs on the main thread.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            resultMap.addMessage(message)
            // Code 801 is what this listener attaches to every friend-list failure; callers
            // reading the error code see this fixed value.
            val flyException = FlyException(message, 801)
            flyCallback.flyResponse(false, flyException, resultMap)
        }
    }

    override fun onSuccess(resultData: Any?) {
        CoroutineScope(Dispatchers.Main.immediate).launch {
            // The result of the stanza is not read; the list comes from the local roster, which is
            // expected to be updated by the time this response arrives.
            val friendsList = FlyCore.getRosterListAsProfileDetailsList()
            // Each entry is logged by name, falling back to nickname when the name is empty.
            Timber.d("XMPP_Log: getFriendsList ${friendsList.map { profileDetails ->
                profileDetails.name.ifEmpty {
                    profileDetails.nickName
                }
            }}")
            // The fetched list is added to the same map that is passed back, so the caller reads
            // the friends from the map.
            resultMap.addData(friendsList)
            flyCallback.flyResponse(true, null, resultMap)
        }
    }
}
