/*
 * What a game detail screen shows: header, notification rows, buttons and an optional disclaimer.
 */
package app.game

import my.beeline.hub.game.data.bottom_sheet.GameDisclaimer

import java.util.ArrayList

data class GameDetailedModel(val icon: Image, val title: String, val description: String, val notifications: ArrayList<GameNotificationModel>, val buttons: ArrayList<GameButtonModel>, val gameDisclaimer: GameDisclaimer?)
