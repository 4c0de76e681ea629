package app.game

import my.beeline.hub.ui.common.adapter.DisplayItem

/**
 * One notification row; it extends DisplayItem so it can sit in a shared list adapter.
 */
data class GameNotificationModel(val image: Image, val title: String, val subtitle: String) : DisplayItem()
