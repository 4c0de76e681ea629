/*
 * Checks a stored message and reports its delivery receipts through a FlyCallback. load() stops at
 * the first failing check, in this order: not found, not a group message, sent by another user,
 * recalled. Otherwise it builds one MessageStatusDetail for each delivered status row, adds the
 * list to the shared map and sends success. Each callback is posted to the main dispatcher, while
 * the database and contact reads run on the calling thread.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.Prefs
import com.talvotra.FlyDatabaseManager
import com.talvotra.api.contacts.ContactManager
import com.talvotra.api.models.MessageStatusDetail
import com.talvotra.model.Message
import com.talvotra.service.UserOperations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Loads the delivered status details for a group message.
 */
class DeliveredStatusLoader(
    private val callback: FlyCallback,
    private val messageId: String,
    private val map: HashMap<String, Any>
) {
    fun load() {
        val message: Message?
        message = FlyDatabaseManager.MESSAGE.getMessage(messageId)
        if (message == null) {
            // Dispatchers.Main.immediate runs the block at once if load() is already on the main
            // thread, and otherwise queues it there.
            GlobalScope.launch(Dispatchers.Main.immediate) {
                GroupNotAvailableNotifier(callback, map)
            }
            return
        }
        if (!message.isGroupMessage()) {
            GlobalScope.launch(Dispatchers.Main.immediate) {
                NonGroupMessageErrorSender(callback, map).send()
            }
            return
        }
        // Only the sender may view receipts, so groupChatSender is compared with the stored user
        // JID.
        if (message.groupChatSender != Prefs.getUserJID()) {
            GlobalScope.launch(Dispatchers.Main.immediate) {
                SenderMismatchErrorSender(callback, map).send()
            }
            return
        }
        if (message.isRecalled()) {
            GlobalScope.launch(Dispatchers.Main.immediate) {
                RecalledMessageErrorSender(callback, map).send()
            }
            return
        }
        val statusList: MutableList<MessageStatusDetail> = mutableListOf()
        val msgStatusList = FlyDatabaseManager.MESSAGE_STATUS.getDeliveredMsgStatuses(messageId)
        msgStatusList.forEach { msgStatus ->
            var profile = ContactManager.getProfileDetails(msgStatus.jid)
            if (profile == null) {
                // For a receipt from a jid with no profile, a temporary roster entry of type
                // "chat" is added and the lookup is repeated.
                UserOperations.insertTempRoster(msgStatus.jid, "chat")
                profile = ContactManager.getProfileDetails(msgStatus.jid)
            }
            val msgStatusDetail = MessageStatusDetail(
                msgStatus.mid,
                msgStatus.jid,
                MessageStatus.DELIVERED,
                msgStatus.receivedTime,
                profile!!
            )
            statusList.add(msgStatusDetail)
        }
        FlyExtensions.addData(map, statusList)
        GlobalScope.launch(Dispatchers.Main.immediate) {
            SuccessResponseSender(callback, map).send()
        }
    }
}
