/*
 * Builds the seen-status list of one stored message and reports it to the callback. The message is
 * looked up by groupId, and the first failing check picks a sender that reports that case:
 * missing, not a group message, not sent by the current user, or recalled. Otherwise every
 * seen-status row becomes a MessageStatusDetail with the reader's profile, and the list goes into
 * the map. SuccessCallbackSender then reports it, and every sender runs on the main dispatcher.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.Prefs
import com.talvotra.FlyDatabaseManager
import com.talvotra.api.contacts.ContactManager
import com.talvotra.api.contacts.ProfileDetails
import com.talvotra.api.models.MessageStatusDetail
import com.talvotra.model.Message
import com.talvotra.service.UserOperations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SeenStatusLoader(
        private val callback: FlyCallback,
        private val groupId: String,
        private val map: HashMap<String, Any>
) {
    suspend operator fun invoke() {
        val message: Message? = FlyDatabaseManager.MESSAGE.getMessage(groupId)
        // The checks run in order, so a recalled group message from another sender gets the
        // status-info error, not the recalled response.
        when {
            message == null ->
                GlobalScope.launch(Dispatchers.Main.immediate) { UnavailableMessageSender(callback, map).send() }
            !message.isGroupMessage() ->
                GlobalScope.launch(Dispatchers.Main.immediate) { NonGroupMessageResponseSender(callback, map).send() }
            message.groupChatSender != Prefs.getUserJID() ->
                GlobalScope.launch(Dispatchers.Main.immediate) { StatusInfoErrorSender(callback, map).send() }
            message.isRecalled() ->
                GlobalScope.launch(Dispatchers.Main.immediate) { RecalledMessageResponseSender(callback, map).send() }
            else -> {
                val seenStatusDetails = ArrayList<MessageStatusDetail>()
                for (status in FlyDatabaseManager.MESSAGE_STATUS.getSeenMsgStatuses(groupId)) {
                    var profileDetails: ProfileDetails? = ContactManager.getProfileDetails(status.jid)
                    // A reader with no profile gets a temporary roster entry of type "chat", and
                    // the lookup is repeated before the detail is built.
                    if (profileDetails == null) {
                        UserOperations.insertTempRoster(status.jid, "chat")
                        profileDetails = ContactManager.getProfileDetails(status.jid)
                    }
                    seenStatusDetails.add(MessageStatusDetail(
                            status.mid, status.jid, MessageStatus.SEEN,
                            status.seenTime ?: "", profileDetails!!
                    ))
                }
                FlyExtensions.addData(map, seenStatusDetails)
                GlobalScope.launch(Dispatchers.Main.immediate) { SuccessCallbackSender(callback, map).send() }
            }
        }
    }
}
