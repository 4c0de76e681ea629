/*
 * Builds a ForwardApiUtils from the given lists and listener, then asks it to grant forward access
 * through the SDK's exposed API calls. If any exception is thrown during setup or the grant call,
 * it is logged. The listener is then told that access was not granted, and it receives the forward
 * messages sorted by ascending messageTime.
 */
package com.talvotra.api

import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.TAG
import com.zalderio.flycommons.models.ForwardMessage
import com.talvotra.utils.ForwardApiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.grantForwardAccessFirst(
    forwardParametersList: MutableList<ForwardMessage>, forwardMessageList: MutableList<ForwardMessage>,
    accessGrantedListener: ForwardApiUtils.OnAccessGranted,
) {
    try {
        val forwardApiUtils = ForwardApiUtils()
        forwardApiUtils.forwardParametersList = forwardParametersList
        forwardApiUtils.forwardMessageList = forwardMessageList
        forwardApiUtils.accessGrantedListener = accessGrantedListener
        forwardApiUtils.grantAccess(ChatManager.sdkComponent.exposeApiCalls())
    } catch (e: Exception) {
        LogMessage.e(TAG, e.message)
        // Main.immediate runs the callback right away when already on the main thread instead of
        // redispatching it.
        withContext(Dispatchers.Main.immediate) {
            accessGrantedListener.onAccessGranted(
                forwardMessageList.sortedBy { fm -> fm.messageTime }, false
            )
        }
    }
}
