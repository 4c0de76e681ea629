/*
 * Stateless callback that tells the message listener to unstar all messages; INSTANCE is a shared
 * reusable object.
 */
package com.talvotra.api

class ChatEventsManagerUnStarAllMessages : () -> Unit {
    override fun invoke() {
        ChatEventsManager.messageEventListener?.onUpdateUnStarAllMessages()
    }

    companion object {
        @JvmField
        val INSTANCE = ChatEventsManagerUnStarAllMessages()
    }
}
