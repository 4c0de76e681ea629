/*
 * A callable that, when invoked, converts its message and reports a media status update to the
 * registered listener, if there is one.
 */
package com.talvotra.api

import com.talvotra.model.Message

internal class MediaStatusNotifier(private val message : Message) : () -> Unit {

    override fun invoke() {
        ChatEventsManager.messageEventListener?.onMediaStatusUpdated(FlyMessenger.convertMessageToChatMessageModel(message))
    }
}
