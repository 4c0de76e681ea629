/*
 * Asks the XMPP controller to create a group from the given model and reports the outcome through
 * the callback. On success the model and a localized success message go into the result map; on
 * failure only the server message does. The matching response object then runs on the main thread.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.addData
import com.zalderio.flycommons.addMessage
import com.zalderio.xmpp.FlyXMPP
import com.zalderio.xmpp.StanzaResponseListener
import com.zalderio.xmpp.chat.models.CreateGroupModel
import com.talvotra.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Create group coroutine, it creates the group using xmpp controller.
 */
suspend fun CreateGroupCoroutine(createGroupModel: CreateGroupModel, resultMap: HashMap<String, Any>,
                                 flyCallback: FlyCallback) {
    FlyXMPP.getXMPPController().createGroup(createGroupModel, object : StanzaResponseListener {
        override fun onSuccess(resultData: Any?) {
            resultMap.addData(createGroupModel)
            resultMap.addMessage(ChatManager.applicationContext.getString(R.string.fly_info_group_created_success_message))
            // Main.immediate runs the response at once when already on the main thread and
            // otherwise posts it there.
            GlobalScope.launch(Dispatchers.Main.immediate) { CreateGroupIqSuccessResponse(flyCallback, resultMap).execute() }
        }

        override fun onFailure(message: String) {
            resultMap.addMessage(message)
            GlobalScope.launch(Dispatchers.Main.immediate) { CreateGroupIqFailureResponse(flyCallback, message, resultMap).execute() }
        }
    })
}
