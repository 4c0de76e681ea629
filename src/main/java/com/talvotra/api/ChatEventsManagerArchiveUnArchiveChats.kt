/*
 * Callback that reports a chat's archived flag to the message listener and does nothing when none
 * is set.
 */
package com.talvotra.api

class ChatEventsManagerArchiveUnArchiveChats(
    private val jid: String,
    private val archived: Boolean
) : () -> Unit {
    override fun invoke() {
        ChatEventsManager.messageEventListener?.updateArchiveUnArchiveChats(jid, archived)
    }
}
