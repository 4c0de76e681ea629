/*
 * Message callbacks in which only showOrUpdateOrCancelNotification lacks a default body, so it is
 * the one method every implementer must define. Messages arrive as ChatMessage objects or as ids.
 */
package com.talvotra.api.chat

import com.talvotra.api.models.ChatMessage
import java.util.ArrayList

/**
 * Callbacks for message related events.
 *
 */
interface MessageEventsListener {

    fun onMessageReceived(message: ChatMessage){
    }

    fun updateGroupReplyNotificationForArchivedSettingsEnabled(){

    }

    fun onMediaStatusUpdated(message: ChatMessage){
    }

    fun onUploadDownloadProgressChanged(messageId: String, progressPercentage: Int){
    }

    fun onMessageStatusUpdated(messageId: String){
    }

    /**
     * All cleared or deleted ids for one jid arrive in a single call.
     */
    fun onMessagesClearedOrDeleted(messageIds: ArrayList<String>, jid: String){
    }

    /**
     * toUser is nullable, so overrides must handle null.
     */
    fun updateArchiveUnArchiveChats(toUser: String?, archiveStatus: Boolean){

    }

    fun updateArchivedSettings(archivedSettingsStatus : Boolean){

    }

    fun showOrUpdateOrCancelNotification(jid : String)


    fun onUpdateUnStarAllMessages(){

    }

}
