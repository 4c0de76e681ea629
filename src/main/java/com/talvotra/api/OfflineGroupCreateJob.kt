/*
 * Stores a group creation made while offline so a later sync can replay it, and shows the group
 * locally at once. Each call queues the serialised model, adds a roster contact flagged for sync
 * if absent, inserts a placeholder notification message and links the recent chat to it, then
 * reports the model and an info text to the callback.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.models.Contact
import com.zalderio.xmpp.chat.models.CreateGroupModel
import com.talvotra.CoreUtils
import com.talvotra.FlyDatabaseManager
import com.talvotra.R
import com.talvotra.helpers.ResourceHelper
import com.talvotra.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Class used to insert the group details in the offline action table
 * that is required for future sync process.
 *
 */
class OfflineGroupCreateJob(private val model: CreateGroupModel, private val callback: FlyCallback) {
    /**
     * Perform the actual `Job`.
     */
    fun execute() {
        val result = HashMap<String, Any>()
        val groupID = model.groupId
        val jid = FlyUtils.getGroupJid(groupID)
        //Add Group details in offline action db
        FlyDatabaseManager.OFFLINE_ACTION
                .insertOfflineCreateGroup("com.zalderio.create.group",
                        FlyUtils.getGSONInstance().toJson(model)
                )
        val contact = Contact()
        contact.jid = jid
        contact.nickName = model.groupName
        contact.image = model.groupProfileImage
        contact.status = ResourceHelper.getString(R.string.fly_offline)
        contact.isSyncNeeded = true
        val rosterDatabaseManager = FlyDatabaseManager.ROSTER
        // An existing roster entry is left as is, so a repeated call keeps its current name, image
        // and status.
        if (!rosterDatabaseManager.isRosterAvailable(jid)) {
            rosterDatabaseManager.insertOrUpdateRoster(contact, "groupchat")
        }
        // Insert Offline group chat msg
        val messageID = CoreUtils.getGroupCreationPendingMessageID(jid)
        // The id is derived from the jid, so the sync step can find and delete this same
        // placeholder once the group exists online.
        val message = Utils.getNotificationMessage(messageID, jid, ResourceHelper.getString(R.string.offline_group_msg), Utils.getCurrentTime())
        FlyDatabaseManager.MESSAGE.insertMessage(message)
        FlyDatabaseManager.RECENT_CHAT
                .updateRecentChat(message.mid,
                        message.msgTime, jid, 0)

        FlyExtensions.addData(result, model)
        val info = ChatManager.applicationContext.getString(R.string.fly_info_offline_group_created)
        FlyExtensions.addMessage(result, info)
        // The callback runs on the main dispatcher, after all database writes above have finished.
        GlobalScope.launch(Dispatchers.Main.immediate) { callback.flyResponse(true, null, result) }
    }
}
