/*
 * Immutable screen data for one game, assembled by GameInfoInteractor.load with defaults already
 * applied.
 */
package game

import app.game.GameButtonModel
import my.beeline.hub.game.data.bottom_sheet.GameNotificationModel
import app.game.Image
import java.util.ArrayList

public data class GameInfo(
    val title: String,
    val description: String,
    val icon: Image,
    val gameButtons: ArrayList<GameButtonModel>,
    val gameInfoItems: ArrayList<GameNotificationModel>,
    val disclaimerText: String,
    val disclaimerUrl: String
)
