/*
 * Callback that reports a chat's archived flag to the message listener, making the same call as
 * ChatEventsManagerArchiveUnArchiveChats.
 */
package com.talvotra.api

class ChatEventsManagerArchiveUnArchiveChatsEvent(
    private val jid: String,
    private val archived: Boolean
) : () -> Unit {
    override fun invoke() {
        ChatEventsManager.messageEventListener?.updateArchiveUnArchiveChats(jid, archived)
    }
}
