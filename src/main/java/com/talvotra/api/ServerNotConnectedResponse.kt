package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.exception.FlyException
import com.talvotra.AppUtils
import com.talvotra.R

/**
 * Class used to respond with a failure when the chat server is not connected,
 * telling apart a missing network from an unreachable server.
 *
 *
 */
class ServerNotConnectedResponse(private val callback: FlyCallback, private val map: HashMap<String,Any>){

    /**
     * Perform the actual `Response`.
     */
    fun execute(){

        // A missing network is checked first, so the user sees a no-internet message rather than a
        // server error while offline.
        val isNetworkAvailable = AppUtils.isNetConnected(ChatManager.applicationContext)
        if (!isNetworkAvailable)
            FlyExtensions.addMessage(map, ChatManager.applicationContext.getString(com.zalderio.flycommons.R.string.fly_no_internet_toast_message))
        else
            FlyExtensions.addMessage(map, ChatManager.applicationContext.getString(R.string.fly_chat_server_not_connected))

        // The exception text is read back from the map, so it always matches the message chosen
        // above; code is 900.
        val throwable = FlyException(FlyExtensions.getMessage(map), 900)
        callback.flyResponse(false, throwable, map)
    }
}
