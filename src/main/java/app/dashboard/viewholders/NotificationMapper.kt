/*
 * Converts backend notifications into the view model used by NotificationViewHolder and picks a
 * notification by matching its context text.
 */
package app.dashboard.viewholders

import my.beeline.hub.data.models.dashboard.AppNotification
import navigation4.Router

object NotificationMapper {
  /**
   * Returns the first notification whose context contains the given text as a substring, or null
   * when the list is null or nothing matches.
   */
  fun findByContext(context: String, list: List<AppNotification>?): AppNotification? {
    if (list == null) return null

    for (notification in list) {
      if (notification.context.contains(context)) return notification
    }
    return null
  }

  fun toModel(notification: AppNotification, router: Router): NotificationViewHolder.NotificationModel {
    // Missing fields fall back to defaults, and a literal backslash-n pair in the text becomes a
    // real line break, so "A\nB" as sent shows on two lines. The item is clickable only when a url
    // is present.
    return NotificationViewHolder.NotificationModel(notification.id ?: "",
        (notification.text ?: "").replace("\\n", "\n"), notification.iconUrl ?: "",
        notification.color ?: "#DEECF6", notification.textColor ?: "#FFFFFF",
        if (notification.url == null) false else true, url = notification.url ?: "",
    ).apply {
      // The handler is a body property rather than a constructor argument, so it is left out of
      // the model's equals, hashCode and copy.
      clickHandler = NotificationText(notification, router)
    }
  }
}
