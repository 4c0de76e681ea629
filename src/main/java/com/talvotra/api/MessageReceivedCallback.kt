/*
 * A callable that hands one received message, converted to a chat model, to the message listener.
 */
package com.talvotra.api

import com.talvotra.model.Message

class MessageReceivedCallback(private val message: Message): () -> Unit
{
    override fun invoke() {
        ChatEventsManager.messageEventListener?.onMessageReceived(FlyMessenger.convertMessageToChatMessageModel(message))
    }
}
