package my.beeline.hub.game.domain

import my.beeline.hub.game.data.bottom_sheet.GameButtonModel
import my.beeline.hub.game.data.bottom_sheet.GameNotificationModel
import my.beeline.hub.game.data.bottom_sheet.Image

/**
 * Holds the game details built by GameDetailsInteractor. All fields are non-null, and missing
 * texts have already become empty strings.
 */
data class GameInfo(
    val title: String,
    val description: String,
    val icon: Image,
    val gameButtons: List<GameButtonModel>,
    val gameInfoItems: List<GameNotificationModel>,
    val disclaimerText: String,
    val disclaimerUrl: String
)
