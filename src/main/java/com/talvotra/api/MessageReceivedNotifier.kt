/*
 * A callable that converts one received message to a chat model for the message listener, if one
 * is set.
 */
package com.talvotra.api

import com.talvotra.model.Message

class MessageReceivedNotifier(private val message: Message): () -> Unit
{
    override fun invoke() {
        ChatEventsManager.messageEventListener?.onMessageReceived(FlyMessenger.convertMessageToChatMessageModel(
                message))
    }
}
