/*
 * Turns the LOTTERY game record for the current sub-account into a GameInfo, filling gaps with
 * defaults: empty strings for missing text, bundled drawables for missing images. Entries missing
 * required fields are skipped instead of failing the load.
 */
package game

import my.beeline.hub.data.games.GamesRepository
import my.beeline.hub.data.preferences.Preferences
import app.game.ButtonStyle
import app.game.GameButtonModel
import app.game.GameNotificationModel
import app.game.Image
import localization.Translator

public class GameInfoInteractor(
    private val resources: Translator,
    private val preferences: Preferences,
    private val gamesRepository: GamesRepository
) {

    public suspend fun load(): GameInfo {
        val gameDto = gamesRepository.getGame(subAccount = preferences.subAccount, gameName = "LOTTERY")
        val description = gameDto.descriptionText ?: ""
        val buttons = arrayListOf<GameButtonModel>()
        gameDto.actions?.forEach {
            // An action needs both name and type to become a button; a null url becomes an empty
            // string.
            if (it.name == null || it.type == null) return@forEach
            buttons.add(GameButtonModel(title = it.name, actionUrl = it.url ?: "", type = it.type, style = ButtonStyle.YELLOW))
        }
        // Ensures at least one button: when actions is null or every entry was skipped, a gray
        // CLOSE button is shown.
        if (buttons.isEmpty()) {
            buttons.add(GameButtonModel(title = resources.translate("android.games.close_button"), actionUrl = "CLOSE", type = "CLOSE", style = ButtonStyle.GRAY))
        }
        val items = arrayListOf<GameNotificationModel>()
        gameDto.gameInfoItems?.forEach {
            if (it.title == null || it.text == null) return@forEach
            // Null and empty iconUrl both fall back to ic_info, whereas the header icon below
            // checks only for null.
            val image2 = if (it.iconUrl?.isNotEmpty() == true) {
                Image(imageUrl = it.iconUrl)
            } else {
                Image(imageResource = R.drawable.ic_info)
            }
            items.add(GameNotificationModel(icon = image2, title = it.title, text = it.text))
        }
        return GameInfo(
            title = gameDto.title ?: "",
            description = description,
            icon = if (gameDto.iconImageUrl != null) Image(imageUrl = gameDto.iconImageUrl) else Image(imageResource = R.drawable.ic_gift_blue),
            gameButtons = buttons,
            gameInfoItems = items,
            disclaimerText = resources.translate("android.games.public_offer"),
            disclaimerUrl = gameDto.publicOfferUrl ?: ""
        )
    }
}
