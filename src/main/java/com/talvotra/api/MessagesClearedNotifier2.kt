/*
 * Notifies listeners that messages for userJid were cleared, passing an empty id list, then
 * signals a profile update.
 */
package com.talvotra.api

class MessagesClearedNotifier2(private val userJid: String): () -> Unit{
    override fun invoke() {

        ChatEventsManager.messageEventListener?.onMessagesClearedOrDeleted(ArrayList(), userJid)
        ChatEventsManager.groupEventsListener?.onGroupProfileUpdated(userJid)
    }
}
