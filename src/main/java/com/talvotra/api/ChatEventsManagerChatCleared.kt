/*
 * Callback that reports a chat clear to the message listener with an empty jid list and a reason.
 */
package com.talvotra.api

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class ChatEventsManagerChatCleared(
    private val reason: Ref.ObjectRef<String>
) : () -> Unit {
    override fun invoke() {
        // The reason is read from the shared ref at call time, so any later change to the ref is
        // seen.
        ChatEventsManager.messageEventListener?.onMessagesClearedOrDeleted(ArrayList<String>(), reason.element)
    }
}
