/*
 * Keeps a queue of user actions as OfflineAction rows in the shared FlyDatabase DAO session, and
 * lets callers add, read and delete those rows. Each insert method puts its arguments into a
 * JSONObject under fixed keys and stores the JSON text in actionParams, together with the caller's
 * actionType, as a new row. The readers return rows of one type, the three group types, or all
 * rows, and the last two sort by ascending Id. Group image updates are the one case that rewrites
 * an existing row instead of adding one. That path depends on
 * previousOfflineGroupImageUpdateAction reading back the "group_id" and "Image" keys that
 * insertOfflineUpdateGroupInfo wrote.
 */
package com.talvotra.controllers

import com.talvotra.DatabaseConstants
import com.talvotra.FlyDatabase
import com.talvotra.dao.OfflineActionDao
import com.talvotra.model.OfflineAction
import org.json.JSONObject

class OfflineActionDatabaseManager {

    /**
     * Removes a single queued row through the DAO, so pass an entity obtained from one of the
     * query methods below.
     */
    fun deleteOfflineActionEntry(offlineAction: OfflineAction?) {
        FlyDatabase.daoSession.offlineActionDao.delete(offlineAction)
    }

    /**
     * Matches actionType by exact equality and sets no ordering, so row order is whatever the
     * database returns. An unknown type gives an empty list. previousOfflineGroupImageUpdateAction
     * uses this to gather its candidates.
     */
    fun getOfflineActionByActionType(actionType: String): MutableList<OfflineAction> {
        return FlyDatabase.daoSession.queryBuilder(OfflineAction::class.java)
                .where(OfflineActionDao.Properties.ActionType.eq(actionType)).list()
    }

    /**
     * Combines three equality conditions with OR into one query and sorts by ascending Id. For
     * example, a CREATE_GROUP row with Id 3 comes before a GROUP_ADD_PARTICIPANT row with Id 7.
     */
    fun getOfflineActionCreateGroup(): List<OfflineAction> {
        val queryBuilder = FlyDatabase.daoSession.offlineActionDao.queryBuilder()
        return queryBuilder.where(queryBuilder.or(OfflineActionDao.Properties.ActionType.eq(
                DatabaseConstants.CREATE_GROUP),
                OfflineActionDao.Properties.ActionType.eq(DatabaseConstants.CREATE_GROUP_INFO_UPDATE),
                OfflineActionDao.Properties.ActionType.eq(
                        DatabaseConstants.GROUP_ADD_PARTICIPANT)))
                .orderAsc(OfflineActionDao.Properties.Id).list()
    }

    /**
     * Returns every queued row regardless of type, in ascending Id order.
     */
    fun getOfflineActions(): MutableList<OfflineAction> {
        return FlyDatabase.daoSession.queryBuilder(OfflineAction::class.java)
                .orderAsc(OfflineActionDao.Properties.Id).list()
    }

    /**
     * Here exceptStarred is a String, so "message_favourite" is serialized as a quoted string.
     * insertOfflineMediaRevokeAccess stores a Boolean under the same key, which is written
     * unquoted.
     */
    fun insertOfflineClearConversation(toUser: String,
                                       chatType: String, exceptStarred: String, deleteType: String,
                                       actionType: String) {
        val params = JSONObject()
        params.put("roster_jid", toUser)
        params.put("chat_type", chatType)
        params.put("message_favourite", exceptStarred)
        params.put("delete_type", deleteType)
        var offlineAction = OfflineAction()
        offlineAction.actionType = actionType
        offlineAction.actionParams = params.toString()
        FlyDatabase.daoSession.insert(offlineAction)
    }

    /**
     * Unlike the other inserts, these params arrive already serialized and are stored as given,
     * with no keys added or checked here.
     */
    fun insertOfflineCreateGroup(actionType: String, createGroupActionParams: String) {
        var createGroup = OfflineAction()
        createGroup.actionType = actionType
        createGroup.actionParams = createGroupActionParams
        FlyDatabase.daoSession.insert(createGroup)
    }

    /**
     * Writes the same three keys as insertOfflineGroupAddParticipant, so only actionType tells the
     * two kinds of row apart.
     */
    fun insertOfflineCreateBroadCast(groupJid: String, groupName: String,
                                     userList: String, actionType: String) {
        val params = JSONObject()
        params.put("group_id", groupJid)
        params.put("group_name", groupName)
        params.put("user_list", userList)

        var createBroadCast = OfflineAction()
        createBroadCast.actionType = actionType
        createBroadCast.actionParams = params.toString()
        FlyDatabase.daoSession.insert(createBroadCast)
    }

    /**
     * Groups and broadcasts share the single "group_id" key, and the caller's actionType decides
     * which one the row refers to.
     */
    fun insertOfflineDeleteGroupOrBroadCast(broadcastOrGroupJid: String, actionType: String) {
        val params = JSONObject()
        params.put("group_id", broadcastOrGroupJid)

        var deleteBroadCast = OfflineAction()
        deleteBroadCast.actionType = actionType
        deleteBroadCast.actionParams = params.toString()
        FlyDatabase.daoSession.insert(deleteBroadCast)
    }

    fun insertOfflineGroupAddParticipant(groupJid: String, groupName: String,
                                         userList: String, actionType: String) {
        val params = JSONObject()
        params.put("group_id", groupJid)
        params.put("group_name", groupName)
        params.put("user_list", userList)

        var addParticipant = OfflineAction()
        addParticipant.actionType = actionType
        addParticipant.actionParams = params.toString()
        FlyDatabase.daoSession.insert(addParticipant)
    }

    fun insertOfflineMediaRevokeAccess(toUser: String,
                                       chatType: String, exceptStarred: Boolean, actionType: String) {
        val params = JSONObject()
        params.put("roster_jid", toUser)
        params.put("chat_type", chatType)
        params.put("message_favourite", exceptStarred)

        var offlineMediaRevokeAccess = OfflineAction()
        offlineMediaRevokeAccess.actionType = actionType
        offlineMediaRevokeAccess.actionParams = params.toString()
        FlyDatabase.daoSession.insert(offlineMediaRevokeAccess)
    }

    /**
     * Key spelling is mixed here: "profile_name" and "user_status" use snake case, but
     * "mobileNumber" uses camel case. Whatever reads these params has to use these exact names.
     */
    fun insertOfflineProfileUpdate(actionType: String, name: String, nickName: String, status: String,
                                   image: String, mobileNumber: String, email: String) {

        val params = JSONObject()
        params.put("profile_name", name)
        params.put("username", nickName)
        params.put("user_status", status)
        params.put("image", image)
        params.put("mobileNumber", mobileNumber)
        params.put("email", email)


        var profileUpdate = OfflineAction()
        profileUpdate.actionType = actionType
        profileUpdate.actionParams = params.toString()
        FlyDatabase.daoSession.insert(profileUpdate)
    }

    /**
     * The arguments are nullable, and org.json's put with a null value removes the key. A null
     * messagesId therefore yields params like {"username":"a","chat_type":"chat"} with no
     * "messageId" key at all.
     */
    fun insertOfflineRecallMessages(messagesId: String?, toUser: String?,
                                    chatType: String?, actionType: String?) {
        val params = JSONObject()
        params.put("messageId", messagesId)
        params.put("username", toUser)
        params.put("chat_type", chatType)

        var recallMessages = OfflineAction()
        recallMessages.actionType = actionType
        recallMessages.actionParams = params.toString()
        FlyDatabase.daoSession.insert(recallMessages)
    }

    /**
     * The same null handling applies here. messagesToDelete is stored as one string, so any list
     * encoding is up to the caller.
     */
    fun insertOfflineDeleteMessages(messagesToDelete: String?, toUser: String?,
                                    chatType: String?, actionType: String?) {
        val params = JSONObject()
        params.put("messages_to_delete", messagesToDelete)
        params.put("username", toUser)
        params.put("chat_type", chatType)

        var deleteMessage = OfflineAction()
        deleteMessage.actionType = actionType
        deleteMessage.actionParams = params.toString()
        FlyDatabase.daoSession.insert(deleteMessage)
    }

    /**
     * No keys are added, so actionParams is stored as "{}".
     */
    fun insertOfflineRevokeContactSync(actionType: String) {
        val params = JSONObject()
        var revokeContactSync = OfflineAction()
        revokeContactSync.actionType = actionType
        revokeContactSync.actionParams = params.toString()
        FlyDatabase.daoSession.insert(revokeContactSync)
    }

    fun insertOfflineStarOrUnstarMessage(messageId: String, toUser: String,
                                         actionType: String) {
        val params = JSONObject()
        params.put("messageId", messageId)
        params.put("username", toUser)
        var starOrUnStarMessage = OfflineAction()
        starOrUnStarMessage.actionType = actionType
        starOrUnStarMessage.actionParams = params.toString()
        FlyDatabase.daoSession.insert(starOrUnStarMessage)
    }

    /**
     * Stores only the "username" key. The row's meaning comes entirely from actionType.
     */
    fun insertOfflineUnArchiveChats(toUser: String, actionType: String) {
        val params = JSONObject()
        params.put("username", toUser)
        var unArchiveChats = OfflineAction()
        unArchiveChats.actionType = actionType
        unArchiveChats.actionParams = params.toString()
        FlyDatabase.daoSession.insert(unArchiveChats)
    }

    /**
     * Writes "group_id" and "group_name" with no "Image" flag, so
     * previousOfflineGroupImageUpdateAction, which requires that flag, does not select these rows.
     */
    fun insertOfflineUpdateBroadcastInfo(groupId: String,
                                         groupName: String, actionType: String) {
        val params = JSONObject()
        params.put("group_id", groupId)
        params.put("group_name", groupName)

        var offlineUpdateBroadcast = OfflineAction()
        offlineUpdateBroadcast.actionType = actionType
        offlineUpdateBroadcast.actionParams = params.toString()
        FlyDatabase.daoSession.insert(offlineUpdateBroadcast)
    }

    /**
     * With isImageUpdated false, a new row is always inserted. With it true, the first queued row
     * of this actionType for the same group with "Image" true has its params overwritten and keeps
     * its Id, so it holds its place in Id order. If there is no such row, a new row is inserted
     * with "Image" true, and that row becomes the one reused by the next image update.
     */
    fun insertOfflineUpdateGroupInfo(groupJid: String, groupName: String,
                                     groupImage: String, isImageUpdated: Boolean, actionType: String) {

        // When this update carries an image, an earlier queued row of this action type for the same
        // group whose "Image" flag is true gets reused, so repeated image updates made offline
        // collapse into one row that carries the latest params.
        val actionUpdateGroupInfo = if (isImageUpdated)
            previousOfflineGroupImageUpdateAction(groupJid, actionType) else null

        val params = JSONObject()
        params.put("group_id", groupJid)
        params.put("group_name", groupName)
        params.put("group_profile", groupImage)
        // previousOfflineGroupImageUpdateAction reads this key back. If it were renamed there or
        // here alone, image updates would stop collapsing into one row.
        params.put("Image", isImageUpdated)
        if (actionUpdateGroupInfo == null) {
            var updateGroupInfo = OfflineAction()
            updateGroupInfo.actionType = actionType
            updateGroupInfo.actionParams = params.toString()
            FlyDatabase.daoSession.insert(updateGroupInfo)
        } else {
            // Overwrite the pending image update for this group instead of queueing another one
            actionUpdateGroupInfo.actionParams = params.toString()
            // The reused entity still carries its key, so insertOrReplace replaces that same row
            // instead of adding a second one.
            FlyDatabase.daoSession.offlineActionDao.insertOrReplace(actionUpdateGroupInfo)
        }
    }

    /**
     * Scans rows of the given type one by one and returns the first that matches, following the
     * unordered result of getOfflineActionByActionType. Returns null when none match.
     */
    private fun previousOfflineGroupImageUpdateAction(groupId: String,
                                                      actionType: String): OfflineAction? {
        val offlineGroupImageInfoUpdateAction = getOfflineActionByActionType(actionType)
        if (offlineGroupImageInfoUpdateAction.isNotEmpty()) {
            for (offlineAction in offlineGroupImageInfoUpdateAction) {
                // Both the group id and a true "Image" flag must match. Rows written with "Image"
                // false, such as a name-only update, are never reused and stay as separate queued
                // actions.
                if (offlineAction.getJSONObjectData("group_id", String::class.java) == groupId
                        && offlineAction.getJSONObjectData("Image", Boolean::class.javaObjectType)) {
                    return offlineAction
                }
            }
        }
        return null
    }
}
