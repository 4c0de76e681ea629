/*
 * A callable that converts one received message to a chat model and passes it to the message
 * listener.
 */
package com.talvotra.api

import com.talvotra.model.Message

class MessageReceivedCallbackAlt(private val message: Message): () -> Unit
{
    override fun invoke() {
        ChatEventsManager.messageEventListener?.onMessageReceived(FlyMessenger.convertMessageToChatMessageModel(
                message))
    }
}
