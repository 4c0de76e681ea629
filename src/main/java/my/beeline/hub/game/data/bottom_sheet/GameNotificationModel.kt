/*
 * Describes one notification row. Extending DisplayItem lets it be used wherever a DisplayItem is
 * expected.
 */
package my.beeline.hub.game.data.bottom_sheet

import my.beeline.hub.ui.common.adapter.DisplayItem

data class GameNotificationModel(
    val image: Image,
    val title: String,
    val subtitle: String
) : DisplayItem()
