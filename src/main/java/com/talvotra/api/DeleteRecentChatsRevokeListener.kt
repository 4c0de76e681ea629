/*
 * Revoke callback for deleting recent chats; it only logs and ignores the success flag.
 */
package com.talvotra.api

import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.TAG
import com.talvotra.utils.DeleteApiUtils

internal class DeleteRecentChatsRevokeListener : DeleteApiUtils.OnRevoke {
    override fun isRevokeSuccessful(isSuccess: Boolean) {
        LogMessage.d(TAG, "#chat#group deleteRecentChats->revokeMediaAccess")
    }
}
