/*
 * Callbacks for incoming messages, cancelled notifications and grouped notification content.
 */
package com.talvotra.api.notification

interface NotificationEventListener {
    fun onMessageReceived()
    fun onCancelNotification()
    fun onGroupNotification(groupJid: String, titleContent: String, messageContent: String)
}
