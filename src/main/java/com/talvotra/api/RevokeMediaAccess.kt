package com.talvotra.api

import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.TAG
import com.talvotra.utils.DeleteApiUtils

/**
 * Revoke the media access for the given users.
 *
 * @param isStarredMessage Whether the request to revoke is for starred message or not.
 * @param userNodes        Jids of the users for whom the revoke is sent.
 */
suspend fun revokeMediaAccess(isStarredMessage: Boolean, userNodes: HashMap<String, String>?) {
    try {
        // Clearing a conversation revokes media for every user node in one request, flagged by
        // whether starred messages are included.
        val deleteApiUtils = DeleteApiUtils()
        deleteApiUtils.deleteType = DeleteApiUtils.DeleteType.CLEAR_CONVERSATION
        deleteApiUtils.isStarred = isStarredMessage
        deleteApiUtils.toUsers = userNodes
        deleteApiUtils.setRevokeListener(object : DeleteApiUtils.OnRevoke {
            override fun isRevokeSuccessful(isSuccessful: Boolean) {
                LogMessage.d(
                    TAG,
                    "#chat#group clearChat->revokeMediaAccess"
                )
            }
        })
        deleteApiUtils.revokeAccess(ChatManager.sdkComponent.exposeApiCalls())
    } catch (e: Exception) {
        LogMessage.e("ChatManager", e.message)
    }
}
