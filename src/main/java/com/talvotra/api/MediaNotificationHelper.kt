package com.talvotra.api

import androidx.core.app.NotificationCompat

/**
 * This Interface is used to call from fly SDK to apply intent action for the
 * Notification while Media upload/Download
 * */
interface MediaNotificationHelper {


  /**
   * This method must be implemented at client side and application needs to set action intent to this notification builder.
   * */
  fun setMediaNotificationIntentAction(notificationCompatBuilder: NotificationCompat.Builder, jidList : List<String>)
}
