/*
 * Callback that reports deleted messages to the message listener as a jid list, with the reason
 * from FlyExtensions.emptyStringFE().
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyExtensions

import java.util.ArrayList

class ChatEventsManagerMessagesDeleted(
    private val jids: ArrayList<String>
) : () -> Unit {
    override fun invoke() {
        ChatEventsManager.messageEventListener?.onMessagesClearedOrDeleted(jids, FlyExtensions.emptyStringFE())
    }
}
