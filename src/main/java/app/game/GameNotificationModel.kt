package app.game

import items.ListItem

/**
 * One notification row; it extends ListItem so it can sit in a shared list adapter.
 */
data class GameNotificationModel(val image: Image, val title: String, val subtitle: String) : ListItem()
