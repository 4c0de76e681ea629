/*
 * Replays user actions that were queued in the offline-action table while the client could not
 * reach the server. sendOfflineActions reads the whole queue and routes each entry by its action
 * type to a handler that reads the entry's JSON fields and issues an XMPP, REST or delete-helper
 * request. Most handlers delete the entry only from a success callback, so a failed entry stays
 * queued for the next pass. The broadcast handlers leave their entry to be deleted by
 * onBroadcastDeleteResponse, onBroadcastUpdateResponse or onCreateBroadcastResponse, which match
 * the entry's group_id to the reported jid. Revoke requests run as coroutines on a shared Job,
 * serialised by a mutex around the single deleteApiUtils instance, and onDestroy cancels that Job.
 */
package com.talvotra.service

import android.text.TextUtils
import com.zalderio.flycommons.Constants
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.TAG
import com.zalderio.flycommons.emptyStringFE
import com.zalderio.flynetwork.ApiCalls
import com.zalderio.flynetwork.model.contactsync.ContactSyncRequest
import com.zalderio.xmpp.FlyXMPP
import com.zalderio.xmpp.StanzaResponseListener
import com.zalderio.xmpp.chat.models.Profile
import com.talvotra.FlyDatabaseManager
import com.talvotra.api.ChatActionListener
import com.talvotra.api.ChatEventsManager
import com.talvotra.api.FlyCore
import com.talvotra.api.GroupManager
import com.talvotra.api.network.FlyNetwork
import com.talvotra.media.MediaUploadHelper
import com.talvotra.model.OfflineAction
import com.talvotra.utils.DeleteApiUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONException
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * This class handles offline data.
 */
class OfflineActionServiceHandler(private val apiCalls: ApiCalls, private val deleteApiUtils: DeleteApiUtils) :
    CoroutineScope, IOfflineActionServiceHandler, DeleteApiUtils.OnRevoke,
    MediaUploadHelper.OnUploadCompleted {

    /**
     * Coroutine exception handler
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
        // Only logs. A revoke coroutine that fails here is not retried, because its queue entry
        // was deleted when the coroutine was launched.
        println("Coroutine Exception ${this.TAG}:  $throwable")
    }
    /**
     * One Job is shared by every launch, so cancelling this context cancels all coroutines
     * launched earlier.
     */
    private val job = Job()

    /**
     * Serialises use of the shared delete helper across revoke coroutines.
     */
    private val revokeMutex = Mutex()

    /**
     * Each read builds a new context, but every context holds the same job. Launches therefore run
     * on Dispatchers.Default and all share one cancellation point.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    companion object{
        /**
         * This private tag is the one most log calls in this class use.
         */
        private val TAG = "OfflineActionServiceHandler"
    }

    /**
     * Send offline actions like create broadcast,delete broadcast,update broadcast etc based on action type
     */
    @Synchronized
    fun sendOfflineActions() {
        // @Synchronized stops two callers from interleaving this loop. Most handlers finish
        // asynchronously, though, so an entry still waiting for its callback is dispatched again
        // if this method runs a second time before that callback arrives.
        LogMessage.d(TAG, "sendOfflineActions")
        // The queue is read once at the start, so entries that handlers delete or add during the
        // loop do not change the list being iterated.
        val offlineActionList = FlyDatabaseManager.OFFLINE_ACTION.getOfflineActions()
        // With an empty queue, or before XMPP is initialised, nothing is sent and every entry
        // stays queued.
        if (!offlineActionList.isEmpty() && FlyXMPP.isInitialised()) {
            // Each handler returns as soon as its request is issued. Completion and deletion of
            // the entry happen later in that handler's callbacks.
            for (offlineAction in offlineActionList) {
                // Action types not listed here are skipped and stay in the queue.
                // "com.zalderio.create.group.info.update" is one of them; it is removed only from
                // onApiResponse.
                when(offlineAction.actionType){
                    "com.zalderio.clearconversation" -> requestRevokeMediaAccess(offlineAction)
                    "com.zalderio.clearmultipleconversation" -> requestRevokeMediaAccess(offlineAction)
                    "com.zalderio.revokemediaaccess" -> requestRevokeMediaAccessMessages(offlineAction)
                    "com.zalderio.delete.group" -> sendOfflineDeleteGroup(offlineAction)
                    "com.zalderio.clear.messages" -> sendOfflineClearMessages(offlineAction)
                    "com.zalderio.unarchive.chats" -> updateUnArchiveChat(offlineAction)
                    "com.zalderio.delete.messages" -> sendOfflineDeleteMessages(offlineAction)
                    "com.zalderio.revoke.contact.sync" -> revokeContactSync(offlineAction)
                    "com.zalderio.group.info.update" -> sendOfflineGroupInfoUpdate(offlineAction)
                    "com.zalderio.profile.update" -> updateUserProfile(offlineAction)
                    "com.zalderio.sendrecall", "com.zalderio.grouprecall" -> sendOfflineRecallMessages(offlineAction)
                    "com.zalderio.create.broadcast" -> sendOfflineCreateBroadcast(offlineAction)
                    "com.zalderio.delete.broadcast" -> sendOfflineDeleteBroadcast(offlineAction)
                    "com.zalderio.update.broadcast.name" -> sendOfflineBroadcastUpdate(offlineAction)
                    "com.zalderio.favourite.messages" -> sendOfflineFavouriteMessage(offlineAction)
                    "com.zalderio.unfavourite.messages" -> sendOfflineUnFavouriteMessage(offlineAction)
                }
            }
        }
    }

    /**
     * Call Revoke Api
     */
    private fun requestRevokeMediaAccess(offlineActionTemp : OfflineAction) {
        // Serves both clear-conversation action types; the type is checked again below to choose
        // the delete type.
        LogMessage.d(TAG, "requestRevokeMediaAccess")
        // The result is cast to a non-null Boolean, so a null value from the getter throws here.
        // Nothing in this method catches that.
        val isStarredOrUnStarred : Boolean  = offlineActionTemp.getJSONObjectData("message_favourite", Boolean::class.java)as Boolean
        val userJidFromProfile = HashMap<String, String>()

        // roster_jid and chat_type hold parallel comma-separated lists, split in the same order.
        // An empty string splits to an empty array.
        val jidSplit = TextUtils.split(offlineActionTemp.getJSONObjectData("roster_jid", String::class.java) as String, ",")
        // Each element of this array must line up by position with the jid of the same index.
        val chatTypeSplit = TextUtils.split(offlineActionTemp.getJSONObjectData("chat_type", String::class.java)as String, ",")
        offlineActionTemp.let {
            var index = 0
            // Pairs each jid with the chat type at the same position. For example, "a@x,b@x" and
            // "chat,groupchat" give {a@x=chat, b@x=groupchat}. A duplicate jid keeps the last chat
            // type, and a chat_type list shorter than the jid list throws an index error.
            jidSplit.forEach {
                key ->
                userJidFromProfile[key] = chatTypeSplit[index]
                index++
            }
            // deleteApiUtils is one shared instance whose properties are set before revokeAccess
            // reads them. Holding the mutex stops another revoke coroutine from overwriting
            // deleteType or toUsers in between.
            launch(exceptionHandler) { revokeMutex.withLock {
                deleteApiUtils.apply {
                    // Only "com.zalderio.clearconversation" gives CLEAR_CONVERSATION.
                    // "com.zalderio.clearmultipleconversation" and any other type routed here give
                    // DELETE_MULTIPLE_CONVERSATION.
                    deleteType = (
                        if (offlineActionTemp.actionType == "com.zalderio.clearconversation"){
                            DeleteApiUtils.DeleteType.CLEAR_CONVERSATION
                        }else{
                            DeleteApiUtils.DeleteType.DELETE_MULTIPLE_CONVERSATION
                        })
                    // Carries the message_favourite flag read above into the helper.
                    isStarred = isStarredOrUnStarred
                    // The map built above is handed to the helper as is and is not used again in
                    // this method.
                    toUsers = userJidFromProfile
                    // The helper reports the outcome through isRevokeSuccessful on this handler.
                    setRevokeListener(this@OfflineActionServiceHandler)
                }.revokeAccess(apiCalls) }
            }

        }
        // The entry is deleted right after the coroutine is launched, before the revoke runs. A
        // revoke that fails or is cancelled is therefore not queued again.
        FlyDatabaseManager.OFFLINE_ACTION.deleteOfflineActionEntry(offlineActionTemp)
    }

    /**
     * Revoke Media Access From  Chat
     */
    private fun requestRevokeMediaAccessMessages(offlineActionTemp : OfflineAction) {
        LogMessage.d(TAG, "requestRevokeMediaAccess")
        // messages_to_delete is a comma-separated list of message ids.
        val messageIdSplit: Array<out String> = TextUtils.split(
            offlineActionTemp
                .getJSONObjectData("messages_to_delete", String::class.java)
                    as String , ","
        )
        val toUser = offlineActionTemp
            .getJSONObjectData("username", String::class.java) as String
        val chatType = offlineActionTemp
            .getJSONObjectData("chat_type", String::class.java) as String
        // This takes the same mutex as the conversation revoke, because both set properties on the
        // one shared deleteApiUtils.
        launch(exceptionHandler) { revokeMutex.withLock {
            deleteApiUtils.apply {
                deleteType = DeleteApiUtils.DeleteType.DELETE_FOR_ME
                fileIds = DeleteApiUtils.fileIdsForDeletion(messageIdSplit.asList())
                // Inside apply, this.toUser and this.chatType are the helper's properties, while
                // the bare names on the right are the local values read above.
                this.toUser = toUser
                this.chatType = chatType
                setRevokeListener(this@OfflineActionServiceHandler)
            }.revokeAccess(apiCalls) }
        }
        // As in the conversation revoke, the entry is deleted before the launched request has run.
        FlyDatabaseManager.OFFLINE_ACTION.deleteOfflineActionEntry(offlineActionTemp)
    }

    /**
     * Logs the result of the revoke request
     */
    override fun isRevokeSuccessful(isSuccessful: Boolean) {
        // Only logs the outcome. Both revoke paths have already deleted their queue entry, so a
        // false result leads to no retry.
        LogMessage.d(TAG, if (isSuccessful) "Revoke Successful" else "Server error, kindly try again later")
    }

    /**
     * Revoke Contact Sync API
     */
    private fun revokeContactSync(offlineAction: OfflineAction) {
        // The request is built from fixed values only: two empty lists and two flags. Nothing from
        // the queued entry goes into it.
        val contactRequest = ContactSyncRequest(listOf(),true,false,listOf())
        // FlyCore.contactSyncState is passed along with the request. The entry is deleted only
        // when the callback reports success, so on failure it is retried by the next
        // sendOfflineActions.
        FlyNetwork.contactSync(contactRequest , true , FlyCore.contactSyncState){
                isSuccess, _, _ ->
            if (isSuccess){
                FlyDatabaseManager.OFFLINE_ACTION.deleteOfflineActionEntry(offlineAction)
            }
        }
    }

    /**
     * Send offline broadcast name update
     */
    private fun sendOfflineBroadcastUpdate(offlineAction: OfflineAction) {
        LogMessage.d(TAG, "sendOfflineBroadcastUpdate")
        val groupId: String
        val newBroadcastName: String?
        try {
            // group_id is cast to a non-null String, while group_name stays nullable and is passed
            // on as read.
            groupId = offlineAction
                .getJSONObjectData("group_id", String::class.java) as String
            newBroadcastName = offlineAction
                .getJSONObjectData("group_name", String::class.java)
            // The entry is not deleted here. onBroadcastUpdateResponse deletes it once the server
            // reports no error for the same jid.
            FlyXMPP.getXMPPController().updateBroadcastName(groupId,newBroadcastName)
        } catch (e: JSONException) {
            // Only a JSONException is caught. A failed non-null cast is not caught and reaches
            // sendOfflineActions.
            e.printStackTrace()
        }
    }

    /**
     *  Handle offline clear messages like single chat or group chat
     */
    private fun sendOfflineClearMessages(offlineAction: OfflineAction) {
        LogMessage.d(TAG, "sendOfflineClearMessages")
        try {
            // All four values are cast to non-null Strings. In this handler message_favourite is
            // read as a String, whereas the revoke path reads it as a Boolean.
            FlyXMPP.getXMPPController().sendClearMessage(
                    offlineAction
                        .getJSONObjectData("roster_jid", String::class.java) as String,
                    offlineAction
                        .getJSONObjectData("chat_type", String::class.java) as String,
                    offlineAction
                        .getJSONObjectData("message_favourite", String::class.java) as String,
                    offlineAction
                        .getJSONObjectData("delete_type", String::class.java) as String,
                    object : StanzaResponseListener {

                        override fun onSuccess(resultData: Any?) {
                            LogMessage.d(
                                TAG,
                                "#chat#group sendOfflineClearMessages() success for jid: " + offlineAction.getJSONObjectData(
                                    "roster_jid",
                                    String::class.java
                                )
                            )
                            // The entry is deleted only once the server acknowledges the clear.
                            FlyDatabaseManager.OFFLINE_ACTION
                                    .deleteOfflineActionEntry(offlineAction)
                        }

                        override fun onFailure(message: String) {
                            // On failure the entry stays queued and is sent again by a later
                            // sendOfflineActions.
                            LogMessage.e(
                                TAG,
                                "#chat#group sendOfflineClearMessages() failure for jid: " + offlineAction.getJSONObjectData(
                                    "roster_jid",
                                    String::class.java
                                )
                            )
                        }
                    }
            )
        } catch (e: JSONException) {
            LogMessage.e(e)
        }

    }

    /**
     * Sends the pending group info updates whose group image upload has completed,
     * using the uploaded image url
     */
    override fun onApiResponse(response: String?,fileSize: String?,encodedImage : String?,groupProfileId: String?, encryptionKey : String) {
        // The response is used as the group's image value. groupProfileId picks which queued group
        // update the upload belongs to.
        LogMessage.d(TAG, "onApiResponse $groupProfileId")
        val offlineActions = FlyDatabaseManager
            .OFFLINE_ACTION
            .getOfflineActionByActionType("com.zalderio.group.info.update")
        // A null response skips both passes, and the pending entries stay queued.
        if (!offlineActions.isEmpty() && response!=null) {
            // Only the first entry whose group_id equals groupProfileId is handled. Further
            // entries for the same group wait for another upload callback.
            val offlineAction = offlineActions.find { offlineAction -> 
                LogMessage.d(TAG, "onApiResponse offline jid ${offlineAction.getJSONObjectData("group_id", String::class.java)}")
                return@find offlineAction.getJSONObjectData("group_id", String::class.java) == groupProfileId
            }
            offlineAction?.let {
                val profile = Profile()
                profile.image = response
                profile.nickName = offlineAction.getJSONObjectData("group_name", String::class.java)
                val jid = offlineAction.getJSONObjectData("group_id", String::class.java)
                // A group_id that already contains "@mix" is used unchanged. Any other group_id,
                // for example a bare id without a domain, is first passed through
                // Constants.getGroupJid.
                profile.jid = if(!jid.contains("@mix")) Constants.getGroupJid(jid) else jid
                FlyXMPP.getXMPPController().setGroupInfo(profile,
                    object : StanzaResponseListener {

                        // The matching entry is deleted only after setGroupInfo succeeds.
                        override fun onSuccess(resultData: Any?) {
                            FlyDatabaseManager.OFFLINE_ACTION
                                .deleteOfflineActionEntry(offlineAction)
                        }

                        override fun onFailure(message: String) {
                            LogMessage.e(TAG, "#offline onApiResponse GROUP_INFO_UPDATE failure: $message")
                        }
                    }
                )
            }
        }
        // This second pass handles the create-time variant of the group info update, which is
        // deleted only from here. One upload can match an entry in each pass and so send
        // setGroupInfo twice.
        val offlineActionsForCreate = FlyDatabaseManager
            .OFFLINE_ACTION
            .getOfflineActionByActionType("com.zalderio.create.group.info.update")
        if (!offlineActionsForCreate.isEmpty() && response!=null) {
            val offlineAction = offlineActionsForCreate.find { offlineAction ->
                LogMessage.d(TAG, "onApiResponse offline jid ${offlineAction.getJSONObjectData("group_id", String::class.java)}")
                return@find offlineAction.getJSONObjectData("group_id", String::class.java) == groupProfileId
            }
            offlineAction?.let {
                val profile = Profile()
                profile.image = response
                profile.nickName = offlineAction.getJSONObjectData("group_name", String::class.java)
                val jid = offlineAction.getJSONObjectData("group_id", String::class.java)
                // The jid is built the same way as in the first pass.
                profile.jid = if(!jid.contains("@mix")) Constants.getGroupJid(jid) else jid
                FlyXMPP.getXMPPController().setGroupInfo(profile,
                    object : StanzaResponseListener {

                        override fun onSuccess(resultData: Any?) {
                            FlyDatabaseManager.OFFLINE_ACTION
                                .deleteOfflineActionEntry(offlineAction)
                        }

                        override fun onFailure(message: String) {
                            LogMessage.e(TAG, "#offline onApiResponse CREATE_GROUP_INFO_UPDATE failure: $message")
                        }
                    }
                )
            }
        }
    }

    @Throws(JSONException::class)
    override fun onBroadcastDeleteResponse(isError: Boolean, jid: String) {
        // An error response, or a jid matching no queued entry, leaves the queue unchanged.
        LogMessage.d(TAG, "onBroadcastDeleteResponse $jid")
        val offlineActions = FlyDatabaseManager
            .OFFLINE_ACTION
            .getOfflineActionByActionType("com.zalderio.delete.broadcast")
        // Pairs with sendOfflineDeleteBroadcast, which sends the delete but never deletes the
        // entry itself.
        if (!offlineActions.isEmpty() && !isError) {
            // The server's jid is compared with the queued group_id, and only the first match is
            // deleted.
            val offlineAction = offlineActions.find { offlineAction ->
                 return@find offlineAction.getJSONObjectData("group_id", String::class.java) == jid
            }
            offlineAction?.let {
                FlyDatabaseManager.OFFLINE_ACTION
                    .deleteOfflineActionEntry(offlineAction)
            }

        }
    }

    @Throws(JSONException::class)
    override fun onBroadcastUpdateResponse(isError: Boolean, jid: String) {
        // Pairs with sendOfflineBroadcastUpdate. Only the first entry whose group_id equals the
        // jid is deleted, and only when isError is false.
        LogMessage.d(TAG, "onBroadcastUpdateResponse $jid")
        val offlineActions = FlyDatabaseManager
            .OFFLINE_ACTION
            .getOfflineActionByActionType("com.zalderio.update.broadcast.name")
        if (!offlineActions.isEmpty() && !isError) {
            val offlineAction = offlineActions.find { offlineAction ->
                return@find offlineAction.getJSONObjectData("group_id", String::class.java) == jid
            }
            offlineAction?.let {
                FlyDatabaseManager.OFFLINE_ACTION
                    .deleteOfflineActionEntry(offlineAction)
            }

        }
    }

    @Throws(JSONException::class)
    override fun onCreateBroadcastResponse(isError: Boolean, jid: String) {
        // Pairs with sendOfflineCreateBroadcast. On error the create entry stays and is sent again
        // by the next sendOfflineActions.
        LogMessage.d(TAG, "onCreateBroadcastResponse $jid")
        val offlineActions = FlyDatabaseManager
            .OFFLINE_ACTION
            .getOfflineActionByActionType("com.zalderio.create.broadcast")
        if (!offlineActions.isEmpty() && !isError) {
            val offlineAction = offlineActions.find { offlineAction ->
                return@find offlineAction.getJSONObjectData("group_id", String::class.java) == jid
            }
            offlineAction?.let {
                FlyDatabaseManager.OFFLINE_ACTION.deleteOfflineActionEntry(offlineAction)
            }
        }
    }

    /**
     * Removes the pending group info update of the updated group
     */
    override fun onGroupProfileUpdated(jid: String) {
        // Unlike the broadcast callbacks, this has no error flag. Any call deletes the first
        // queued group info update whose group_id equals jid.
        LogMessage.d(TAG, "onGroupProfileUpdated $jid")
        val offlineActions = FlyDatabaseManager
            .OFFLINE_ACTION
            .getOfflineActionByActionType("com.zalderio.group.info.update")
        if (!offlineActions.isEmpty()) {
            val offlineAction = offlineActions.find { offlineAction ->
                return@find offlineAction.getJSONObjectData("group_id", String::class.java) == jid
            }
            offlineAction?.let {
                FlyDatabaseManager.OFFLINE_ACTION.deleteOfflineActionEntry(offlineAction)
            }
        }
    }

    /**
     * Only logs. Queued group entries are deleted by the update and upload callbacks, not by this
     * one.
     */
    override fun onGroupCreated(groupId: String) {
        LogMessage.d(TAG, "onGroupCreated $groupId")
    }
    /**
     * Only logs. isError is not checked, and no queue entry is touched.
     */
    override fun onGroupUpdated(isError: Boolean, jid: String) {
        LogMessage.d(TAG, "onGroupUpdated $jid")
    }

    /**
     * Only logs. The participant result does not affect the queue.
     */
    override fun onGroupParticipantAdded(isError: Boolean, jid: String) {
        LogMessage.d(TAG, "onGroupParticipantAdded $jid")
    }

    /**
     * Send Offline Group Info to server
     * @param offlineAction: OflineAction Model
     */
    private fun sendOfflineGroupInfoUpdate(offlineAction: OfflineAction) {
        // Nothing is sent unless XMPP is connected. In that case the entry stays queued.
        LogMessage.d(TAG, "sendOfflineGroupInfoUpdate")
        val jid: String?
        val profilePath: String
        try {
            val profile = Profile()
            // group_id is kept nullable here but is later forced non-null with !! on the upload
            // path. A missing group_id throws there, and that exception is not caught.
            jid = offlineAction
                .getJSONObjectData("group_id", String::class.java)
            profile.jid = jid
            profile.image = offlineAction
                .getJSONObjectData("group_profile", String::class.java)
            profile.nickName = offlineAction
                .getJSONObjectData("group_name", String::class.java)
            // The "Image" flag selects the path. When it is true, group_profile is sent as the
            // image value directly. When it is false, group_profile is treated as a local file
            // path to upload.
            val isImage = offlineAction
                .getJSONObjectData(
                    "Image",
                    Boolean::class.java
                ) as Boolean
            if (FlyXMPP.isConnected()) {
                // This path sends name and image through updateGroupInfo without uploading a file.
                if (isImage) {
                    updateGroupProfile(offlineAction,profile)
                } else {
                    profilePath = profile.image
                    // Escaped slashes from the JSON are turned back into plain ones. For example,
                    // "\/data\/g.jpg" becomes "/data/g.jpg".
                    val imageFile = File(
                        profilePath.replace(
                            "\\/",
                            "/"
                        )
                    )
                    if (imageFile.exists()) {
                        // The file is uploaded through GroupManager, and the entry is deleted only
                        // if the upload reports success.
                        GroupManager.updateGroupProfileImage(jid!!,imageFile,object : ChatActionListener{
                            override fun onResponse(isSuccess: Boolean, message: String) {
                                if (isSuccess){
                                    FlyDatabaseManager.OFFLINE_ACTION.deleteOfflineActionEntry(offlineAction)
                                }else{
                                    LogMessage.e(TAG,"#offline setGroupInfo failure: $message")
                                }
                            }

                        })
                    }else{
                        // When the local file no longer exists, the stored group_profile string is
                        // sent as the image value instead.
                        updateGroupProfile(offlineAction , profile)
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Update Group Profile through GroupManager
     * @param profile: Profile Data Model
     * @param offlineAction: OflineAction Model
     */
    private fun updateGroupProfile(offlineAction: OfflineAction, profile: Profile) {
        // A null image is sent as emptyStringFE(). The entry is deleted only on success and
        // otherwise stays for the next pass.
        GroupManager.updateGroupInfo(profile.jid,profile.nickName,
            profile.image?:emptyStringFE(),object : ChatActionListener{
            override fun onResponse(isSuccess: Boolean, message: String) {
                        if (isSuccess){
                            FlyDatabaseManager.OFFLINE_ACTION.deleteOfflineActionEntry(offlineAction)
                        }else{
                            LogMessage.e(TAG,"#offline setGroupInfo failure: $message")
                        }
                    }
                }
            )
    }

    /**
     * Delete offline group in local only
     * @param offlineAction: OflineAction Model
     */
    private fun sendOfflineDeleteGroup(offlineAction: OfflineAction) {
        LogMessage.d(TAG, "sendOfflineDeleteGroup")
        // No request is sent. The queued delete-group entry is simply dropped.
        FlyDatabaseManager.OFFLINE_ACTION.deleteOfflineActionEntry(offlineAction)
    }

    /**
     * Delete offline messages
     * @param offlineAction: OflineAction Model
     */
    private fun sendOfflineDeleteMessages(offlineAction: OfflineAction) {
        LogMessage.d(TAG, "sendOfflineDeleteMessages")
        try {
            // messages_to_delete is passed as the whole comma-separated string, not split as in
            // the revoke path.
            FlyXMPP.getXMPPController().sendDeleteMessage(
                offlineAction
                    .getJSONObjectData("username", String::class.java) as String,
                offlineAction
                    .getJSONObjectData("messages_to_delete", String::class.java) as String,
                offlineAction
                    .getJSONObjectData("chat_type", String::class.java) as String,
                object : StanzaResponseListener {
                    // The entry is deleted only after the server acknowledges the delete. On
                    // failure it stays queued.
                    override fun onSuccess(resultData: Any?) {
                        FlyDatabaseManager.OFFLINE_ACTION
                            .deleteOfflineActionEntry(offlineAction)
                        LogMessage.e(TAG, "#chat#group sendOfflineDeleteMessages success")
                    }
                    override fun onFailure(message: String) {
                        LogMessage.e(TAG, "#chat#group sendOfflineDeleteMessages failure")
                    }
                }
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Send offline favourite message
     * @param offlineAction: OflineAction Model
     */
    private fun sendOfflineFavouriteMessage(offlineAction: OfflineAction) {
        LogMessage.d(TAG, "#chat#group sendOfflineFavouriteMessage")
        try {
            // The messageId and username values are cast to non-null Strings before the request is
            // sent.
            FlyXMPP.getXMPPController().setFavouriteMessage(
                offlineAction.getJSONObjectData("messageId", String::class.java) as String,
                offlineAction.getJSONObjectData("username", String::class.java) as String,
                object : StanzaResponseListener {

                    // The entry is deleted on success. The failure branch only logs the server
                    // message, so the entry is retried later.
                    override fun onSuccess(resultData: Any?) {
                        FlyDatabaseManager.OFFLINE_ACTION
                            .deleteOfflineActionEntry(offlineAction)
                    }

                    override fun onFailure(message: String) {
                        LogMessage.e(TAG, message)
                    }
                }
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Send offline Recall messages
     * @param offlineAction: OflineAction Model
     */
    private fun sendOfflineRecallMessages(offlineAction: OfflineAction) {
        LogMessage.d(TAG, "sendOfflineRecallMessages")
        try {
            // Only chat_type "groupchat" takes the group path. Any other value, including a
            // missing one, is sent as a single-chat recall.
            if ("groupchat" == offlineAction.getJSONObjectData("chat_type", String::class.java)) {
                // The argument order differs between the two calls. The group call takes username,
                // the fixed "recall" value and then messageId, while the single-chat call takes
                // messageId and then username.
                FlyXMPP.getXMPPController().sendGroupRecallStatus(
                    offlineAction.getJSONObjectData("username", String::class.java) as String,
                    "recall",
                    offlineAction.getJSONObjectData("messageId", String::class.java) as String,
                    object : StanzaResponseListener {
                        override fun onSuccess(resultData: Any?) {
                            FlyDatabaseManager.OFFLINE_ACTION
                                    .deleteOfflineActionEntry(offlineAction)
                            LogMessage.d(
                                TAG,
                                "#group sendOfflineRecallMessages() sendGroupRecallStatus success for messageId: " + offlineAction.getJSONObjectData(
                                    "messageId",
                                    String::class.java
                                )
                            )
                        }
                        override fun onFailure(message: String) {
                            LogMessage.e(
                                TAG,
                                "#group sendOfflineRecallMessages() sendGroupRecallStatus success for messageId: " + offlineAction.getJSONObjectData(
                                    "messageId",
                                    String::class.java
                                )
                            )
                        }
                    }
                )
            } else {
                // Both recall action types reach this method, and chat_type alone decides which
                // call is made.
                FlyXMPP.getXMPPController().sendRecallStatusForSingleChat(
                    offlineAction.getJSONObjectData("messageId", String::class.java) as String,
                    offlineAction.getJSONObjectData("username", String::class.java) as String,
                    object : StanzaResponseListener {
                        override fun onSuccess(resultData: Any?) {
                            // On success the entry is deleted. On failure it only logs, so the
                            // recall is sent again on the next pass.
                            FlyDatabaseManager.OFFLINE_ACTION.deleteOfflineActionEntry(
                                offlineAction
                            )
                            LogMessage.d(
                                TAG,
                                "#chat sendOfflineRecallMessages sendRecallStatusForSingleChat success for messageId: " + offlineAction.getJSONObjectData(
                                    "messageId",
                                    String::class.java
                                )
                            )
                        }

                        override fun onFailure(message: String) {
                            LogMessage.e(
                                TAG,
                                "#chat sendOfflineRecallMessages sendRecallStatusForSingleChat failure for messageId: " + offlineAction.getJSONObjectData(
                                    "messageId",
                                    String::class.java
                                )
                            )
                        }
                    }
                )
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            LogMessage.e(e)
        }

    }

    /*
     * Send offline un favourite message
     * @param offlineAction : Offline Action Data model
     */
    private fun sendOfflineUnFavouriteMessage(offlineAction: OfflineAction) {
        LogMessage.d(TAG, "#chat#group sendOfflineUnFavouriteMessage")
        try {
            // Mirrors sendOfflineFavouriteMessage, with the same field names and the same
            // delete-on-success rule.
            FlyXMPP.getXMPPController().updateUnFavouriteMessage(
                offlineAction.getJSONObjectData(
                    "messageId",
                    String::class.java
                ) as String,
                offlineAction.getJSONObjectData("username", String::class.java) as String,
                object : StanzaResponseListener {

                    override fun onSuccess(resultData: Any?) {
                        FlyDatabaseManager.OFFLINE_ACTION.deleteOfflineActionEntry(offlineAction)
                    }

                    override fun onFailure(message: String) {
                        LogMessage.e(TAG, message)
                    }
                }
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Send offline user profile update
     * @param offlineAction: OfflineAction Model
     */
    private fun updateUserProfile(offlineAction: OfflineAction) {
        val profileName: String?
        var nickName: String?
        val status: String?
        val mobileNumber: String?
        val email: String?
        val profileImage: String?
        profileName = offlineAction.getJSONObjectData("profile_name", String::class.java)
        //If nickname is not available, update it using profile_name
        nickName = offlineAction.getJSONObjectData("username", String::class.java)
        // nickName falls back from username to profile_name and then to emptyStringFE(). For
        // example, with no username and profile_name "alpha", nickName becomes "alpha".
        if (null == nickName) {
            nickName = profileName
            if (null == nickName) {
                nickName = emptyStringFE()
            }
        }
        status = offlineAction
            .getJSONObjectData("user_status", String::class.java)
        profileImage = offlineAction
            .getJSONObjectData("image", String::class.java)
        mobileNumber = offlineAction
            .getJSONObjectData("mobileNumber", String::class.java)
        email = offlineAction
            .getJSONObjectData("email", String::class.java)
        val profile = Profile()
        // The remaining optional fields are stored on the profile as empty strings when absent.
        profile.name = profileName ?: emptyStringFE()
        profile.nickName = nickName
        profile.status = FlyUtils.returnEmptyStringIfNull(status)
        profile.image = FlyUtils.returnEmptyStringIfNull(profileImage)
        profile.mobileNumber = FlyUtils.returnEmptyStringIfNull(mobileNumber)
        profile.email = FlyUtils.returnEmptyStringIfNull(email)
        // The update is sent only when connected and authenticated. Otherwise the entry simply
        // stays queued.
        if (FlyXMPP.isConnectedAndAuthenticated()) {
            // This runs in a new scope on the main dispatcher, not in this class's scope, so
            // onDestroy does not cancel it.
            CoroutineScope(Dispatchers.Main).launch {
                FlyXMPP.getXMPPController().updateProfile(
                    profile,
                    object : StanzaResponseListener {

                        override fun onSuccess(resultData: Any?) {
                            // name, mobileNumber and email go through decryptProfileString before
                            // being stored in Prefs, while status and image are stored as sent.
                            Prefs.save("profile_name", FlyUtils.decryptProfileString(
                                    profile.name
                                ))
                            Prefs.save("user_status", profile.status)
                            Prefs.save("mobile_number", FlyUtils.decryptProfileString(
                                    profile.mobileNumber
                                ))
                            Prefs.save("profile_image", profile.image)
                            Prefs.save("email", FlyUtils.decryptProfileString(
                                    profile.email
                                ))
                            // This flag is set only after a successful server update.
                            Prefs.save("is_profile_logged", true)
                            FlyDatabaseManager.OFFLINE_ACTION
                                .deleteOfflineActionEntry(offlineAction)
                            // The profile listener is optional and is told about success only when
                            // one is registered.
                            ChatEventsManager.profileEventsListener?.myProfileUpdated(true)
                            FlyDatabaseManager.OFFLINE_ACTION
                                .deleteOfflineActionEntry(offlineAction)
                        }

                        override fun onFailure(message: String) {
                            // On failure the listener gets false, and the entry stays queued for
                            // another attempt.
                            ChatEventsManager.profileEventsListener?.myProfileUpdated(false)
                        }
                    }
                )
            }
        }
    }

    /**
     * Send offline create broadcast
     * @param offlineAction: OfflineAction Model
     */
    private fun sendOfflineCreateBroadcast(offlineAction: OfflineAction) {
        LogMessage.d(TAG, "sendOfflineCreateBroadcast")
        try {
            val jid : String = offlineAction.getJSONObjectData("group_id", String::class.java) as String
            val groupName : String = offlineAction
                .getJSONObjectData("group_name", String::class.java)as String
            // user_list is a comma-separated list of member jids, turned into a list for
            // createBroadcast.
            val toUserSplit = TextUtils
                .split(offlineAction
                    .getJSONObjectData("user_list", String::class.java) as String,",")
            // The entry is not deleted here. onCreateBroadcastResponse deletes it when the server
            // reports success for this group_id.
            FlyXMPP.getXMPPController().createBroadcast(jid, groupName,toUserSplit.toList())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     *  Handle offline Delete Broadcast operations
     * @param offlineAction: OflineAction Model
     */
    private fun sendOfflineDeleteBroadcast(offlineAction: OfflineAction) {
        LogMessage.d(TAG, "sendOfflineDeleteBroadcast")
        val groupId: String
        try {
            groupId = offlineAction
                .getJSONObjectData("group_id", String::class.java) as String
            // The entry is deleted later by onBroadcastDeleteResponse, and only when the response
            // carries no error.
            FlyXMPP.getXMPPController().deleteBroadcast(groupId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /*
     * Handle offline unarchived operations
     * @param offlineAction : Offline Action Data model
     */
    private fun updateUnArchiveChat(offlineAction: OfflineAction) {
        val username = offlineAction
            .getJSONObjectData("username", String::class.java) as String
        // The entry is deleted only when the callback reports success. A failed call leaves it
        // queued.
        FlyCore.updateArchiveUnArchiveChat(username,false) { isSuccess, _, _ ->
                                if (isSuccess) {
                                    FlyDatabaseManager.OFFLINE_ACTION
                                        .deleteOfflineActionEntry(offlineAction)
                                }
                            }
                        }

    /**
     * Service is destroyed
     */
    fun onDestroy(){
        // This cancels the shared Job, and with it every coroutine started by earlier launch calls.
        coroutineContext.cancel(CancellationException("$TAG Destroyed"))
    }
}
