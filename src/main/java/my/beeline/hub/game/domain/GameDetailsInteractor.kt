/*
 * Loads one fixed game for the stored sub-account through the games repository and turns its
 * nullable response into a fully populated GameInfo. Missing strings become empty, missing icons
 * become bundled drawables, and incomplete info items or actions are dropped, so callers never
 * handle nulls.
 */
package my.beeline.hub.game.domain

import my.beeline.hub.data.games.GamesRepository
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.game.R
import my.beeline.hub.game.data.bottom_sheet.GameButtonModel
import my.beeline.hub.game.data.bottom_sheet.GameButtonStyle
import my.beeline.hub.game.data.bottom_sheet.GameNotificationModel
import my.beeline.hub.game.data.bottom_sheet.Image
import my.beeline.hub.localization.LocalizationManager

class GameDetailsInteractor(
    val localizationManager: LocalizationManager,
    val preferences: Preferences,
    val gamesRepository: GamesRepository
) {

    /**
     * Suspends on the repository call and lets any exception from it reach the caller; there is no
     * retry or fallback GameInfo.
     */
    suspend fun getDetailInfo(): GameInfo {

        // The id is fixed, so this method only ever loads that one game.
        val dto = gamesRepository.getGame(
            subAccount = preferences.subAccount,
            id = "LOTTERY"
        )

        val gptText: String = dto.descriptionText.orEmpty()

        return GameInfo(
            title = dto.title.orEmpty(),
            description = gptText,
            icon = if (dto.iconImageUrl != null) {
                // Any non-null URL is used here, even an empty one; only null selects the default
                // icon.
                Image(dto.iconImageUrl)
            } else {
                Image(imageResource = R.drawable.ic_game_default)
            },
            disclaimerText = localizationManager.getString("android.games.public_offer"),
            disclaimerUrl = dto.publicOfferUrl.orEmpty(),
            gameInfoItems = mutableListOf<GameNotificationModel>().apply {
                // A null item list yields an empty gameInfoItems, and entries missing a title or
                // text are skipped without error.
                dto.gameInfoItems?.forEach { notificationItem ->
                    if (notificationItem.title != null
                        && notificationItem.text != null
                    ) {
                        add(
                            GameNotificationModel(
                                image = if (!notificationItem.iconUrl.isNullOrEmpty()) {
                                    // Unlike the main icon, an empty URL here also falls back to
                                    // the default drawable.
                                    Image(notificationItem.iconUrl)
                                } else {
                                    Image(imageResource = R.drawable.ic_game_info_default)
                                },
                                title = notificationItem.title!!,
                                subtitle = notificationItem.text!!
                            )
                        )
                    }
                }
            },
            gameButtons = mutableListOf<GameButtonModel>().apply {
                // An action needs both name and type. A missing url becomes an empty deep link.
                dto.actions?.forEach { telcoAction ->
                    if (telcoAction.name != null
                        && telcoAction.value != null
                    ) {
                        add(
                            GameButtonModel(
                                text = telcoAction.name!!,
                                deepLink = telcoAction.url.orEmpty(),
                                type = telcoAction.value!!,
                                buttonStyle = GameButtonStyle.YELLOW
                            )
                        )
                    }
                }
                // When no action qualified, for example when actions is null or every entry lacks
                // a name, one gray close button is added, so gameButtons always holds at least one
                // element.
                if (isEmpty()) {
                    add(
                        GameButtonModel(
                            text = localizationManager.getString("android.games.close_button"),
                            deepLink = "CLOSE",
                            type = "CLOSE",
                            buttonStyle = GameButtonStyle.GRAY
                        )
                    )
                }
            }
        )
    }
}
