/*
 * Stateless callback that reports cleared chats with an empty jid list and the reason from
 * FlyExtensions.emptyStringFE(); INSTANCE is a shared reusable object.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyExtensions

import java.util.ArrayList

class ChatEventsManagerChatsCleared : () -> Unit {
    override fun invoke() {
        ChatEventsManager.messageEventListener?.onMessagesClearedOrDeleted(ArrayList<String>(), FlyExtensions.emptyStringFE())
    }

    companion object {
        @JvmField
        val INSTANCE = ChatEventsManagerChatsCleared()
    }
}
