/*
 * Asks the message listener, if one is set, to show, update or cancel the notification for this
 * key.
 */
package com.talvotra.api

suspend fun notificationUpdater(notificationKey: String){
    ChatEventsManager.messageEventListener?.showOrUpdateOrCancelNotification(notificationKey)
}
