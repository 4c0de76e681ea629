/*
 * Builds a delete request from fields the caller sets and sends it through ApiCalls, then reports
 * the result to a registered OnRevoke listener on the main thread. Callers set deleteType and the
 * fields that type reads, register a listener, then call revokeAccess from a coroutine.
 * buildRequest turns each DeleteType into a status string and copies only the fields that type
 * needs. The companion gathers media file URLs from stored messages, for use as fileIds.
 */
package com.talvotra.utils

import android.content.Context
import android.util.Log
import com.zalderio.flycommons.LogMessage
import com.zalderio.flynetwork.ApiCalls
import com.zalderio.flynetwork.model.DeleteRequest
import com.talvotra.FlyDatabaseManager
import com.talvotra.api.ChatManager
import com.talvotra.model.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteApiUtils {

    /**
     * Sent only for CLEAR_CONVERSATION and DELETE_MULTIPLE_CONVERSATION.
     */
    var toUsers: Map<String, String>? = null

    private var revokeListener: OnRevoke? = null

    /**
     * Must be set before revokeAccess: a null value makes buildRequest throw
     * IllegalStateException, and that call sits outside the try block, so the exception leaves
     * revokeAccess.
     */
    var deleteType: DeleteType? = null

    // Group chats keep the full JID, other chat types send only the id part
    var toUser: String? = null
       get() = when(chatType) {
           "groupchat" -> field
           "chat", "broadcast" -> Utils.getIdFromJid(field)
           else -> Utils.getIdFromJid(field)
       }

    var chatType: String? = null

    /**
     * Sent as file tokens only for DELETE_FOR_ME and DELETE_FOR_EVERYONE.
     */
    var fileIds: List<String>? = null

    /**
     * Read only for CLEAR_CONVERSATION, where true sets the starred flag and false leaves the
     * request's default.
     */
    var isStarred: Boolean = false

    fun setRevokeListener(revokeListener: OnRevoke?) {
        this.revokeListener = revokeListener
    }

    suspend fun revokeAccess(apiCalls: ApiCalls) {
        val responseAsync = apiCalls.deleteMessages(buildRequest()).await()
        // An unsuccessful HTTP response is logged and reported to the listener as a failure.
        if (!responseAsync.isSuccessful) {
            Log.e(TAG, "Error happened in DeleteAPI")
            withContext(Dispatchers.Main.immediate) { revokeListener?.isRevokeSuccessful(false) }
        } else {
            try {
                // The body status is compared as text. For "401" the code only logs, so the
                // listener is not told. A null body or a missing listener throws here, and the
                // catch only logs that exception, so no result is reported.
                when (responseAsync.body()!!.status.toString()) {
                    "200" -> withContext(Dispatchers.Main.immediate) { revokeListener!!.isRevokeSuccessful(true) }
                    "401" -> LogMessage.e(TAG, "Token refresh error")
                    else -> withContext(Dispatchers.Main.immediate) { revokeListener!!.isRevokeSuccessful(false) }
                }
            } catch (e: Exception) {
                Log.e(TAG, e.message.toString())
            }
        }
    }

    private fun buildRequest(): DeleteRequest {
        val request = DeleteRequest()
        when (deleteType) {
            DeleteType.PROFILE -> request.status = "profile"
            DeleteType.DELETE_FOR_ME -> {
                request.fileTokens = fileIds
                request.status = "deleteForMe"
            }
            DeleteType.DELETE_ALL_CONVERSATION -> request.status = "deleteAllConversation"
            DeleteType.CLEAR_CONVERSATION -> {
                // Uses the same status as DELETE_MULTIPLE_CONVERSATION and differs from it only in
                // how the starred flag is set.
                request.status = "deleteMultipleConversation"
                request.toUsers = toUsers
                if (isStarred) request.isStarredMessage = true
            }
            DeleteType.DELETE_FOR_EVERYONE -> {
                request.fileTokens = fileIds
                request.status = "deleteForEveryone"
            }
            DeleteType.DELETE_MULTIPLE_CONVERSATION -> {
                request.status = "deleteMultipleConversation"
                // The starred flag is always sent as false here, whatever isStarred holds.
                request.isStarredMessage = false
                request.toUsers = toUsers
            }
            null -> error("")
        }
        return request
    }

    fun interface OnRevoke {
        fun isRevokeSuccessful(isSuccessful: Boolean)
    }


    enum class DeleteType {
        DELETE_FOR_ME, DELETE_FOR_EVERYONE, DELETE_ALL_CONVERSATION, CLEAR_CONVERSATION, DELETE_MULTIPLE_CONVERSATION, PROFILE
    }

    companion object {
        val TAG = DeleteApiUtils::class.java.simpleName
        /**
         * Each id with no stored message or a null fileUrl is skipped, and order is kept. For
         * example, with three ids where one message is missing, the list has at most two URLs.
         */
        fun fileIdsForDeletion(messagesWithMedia: List<String>): List<String> {
            val fileIdList: MutableList<String> = ArrayList()
            for (messageId in messagesWithMedia) {
                val message: Message? = FlyDatabaseManager.MESSAGE.getMessage(messageId)
                if (message != null) {
                    message.msgBody.media.fileUrl?.let { fileIdList.add(it) }
                }
            }
            return fileIdList
        }

        var context: Context = ChatManager.applicationContext

    }
}
