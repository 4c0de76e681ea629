package com.talvotra.api

import com.zalderio.flycommons.LogMessage
import com.talvotra.utils.DeleteApiUtils

/**
 * Revoke Access for the media files of the messages which are given as parameter
 *
 * @param fileIds  Message File Ids
 * @param toUser   The Receiver user JID for whom the file should be revoked.
 * @param chatType Chat type of the conversation.
 */
suspend fun revokeAccessForMediaMessages(fileIds: List<String>?, toUser: String, chatType: String) {
    try {
        val deleteApiUtils = DeleteApiUtils()
        // The media revoke reuses the delete-for-me request type, scoped by the receiver and chat
        // type set below.
        deleteApiUtils.deleteType = DeleteApiUtils.DeleteType.DELETE_FOR_ME
        deleteApiUtils.fileIds = DeleteApiUtils.fileIdsForDeletion(fileIds.orEmpty())
        deleteApiUtils.toUser = toUser
        deleteApiUtils.chatType = chatType
        deleteApiUtils.setRevokeListener(object : DeleteApiUtils.OnRevoke {
            override fun isRevokeSuccessful(isSuccessful: Boolean) {
            }
        })
        deleteApiUtils.revokeAccess(ChatManager.sdkComponent.exposeApiCalls())
    } catch (e: Exception) {
        LogMessage.e("ChatManager", e.message)
    }
}
