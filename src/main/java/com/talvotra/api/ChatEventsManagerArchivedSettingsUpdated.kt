/*
 * Callback that hands the archived-chats setting to the message listener when one is registered.
 */
package com.talvotra.api

class ChatEventsManagerArchivedSettingsUpdated(
    private val archived: Boolean
) : () -> Unit {
    override fun invoke() {
        ChatEventsManager.messageEventListener?.updateArchivedSettings(archived)
    }
}
