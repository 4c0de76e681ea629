package com.talvotra.api

import com.talvotra.api.models.ChatMessage

/**
 * Listener to listen for the message sent event from Flymessenger
 */
interface SendMessageListener {
    /**
     * Callback for sendMessage response
     *
     * @param isSuccess is success
     * @param chatMessage message object related to the response
     */
    fun onResponse(isSuccess: Boolean, chatMessage: ChatMessage?)
}
