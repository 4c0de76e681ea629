/*
 * Callback that passes one message id to the message listener's status-update method.
 */
package com.talvotra.api

class ChatEventsManagerMessageStatusUpdated(
    private val messageId: String
) : () -> Unit {
    override fun invoke() {
        ChatEventsManager.messageEventListener?.onMessageStatusUpdated(messageId)
    }
}
