/*
 * Loads the banner for a language and turns its list of section DTOs into a SuperPowerContainer of
 * UI slot models. Each section becomes exactly one slot, in the same order, and the slot type is
 * chosen by the DTO type. Unrecognised sections become Idle. Every nullable text field falls back
 * to an empty string and every nullable list to an empty list, so the UI models never receive
 * nulls.
 */
package app.superpower

import app.collections.ImmutableList
import app.money.ApiResult
import app.superpower.api.SuperPowerApi
import app.ui.model.HeaderUi
import app.ui.model.Idle
import app.ui.model.LabelBigPictureUi
import app.ui.model.LabelIconLeftUi
import app.ui.model.LabelSmallIconsUi
import app.ui.model.ShowcaseSquareUi
import app.ui.model.ShowcaseSquareUi.ShowcaseSquareCard
import app.ui.model.ShowcaseVerticalUi
import app.ui.model.ShowcaseVerticalUi.ShowcaseVerticalCard
import app.ui.model.SuperPowerContainer
import app.ui.model.TitleSquareUi
import app.ui.model.TitleSquareUi.TitleSquareCard
import my.beeline.hub.feature.superpower.data.dto.section.HeaderDto
import my.beeline.hub.feature.superpower.data.dto.section.Unknown
import my.beeline.hub.feature.superpower.data.dto.section.LabelBigPictureDto
import my.beeline.hub.feature.superpower.data.dto.section.LabelIconLeftDto
import my.beeline.hub.feature.superpower.data.dto.section.LabelSmallIconsDto
import my.beeline.hub.feature.superpower.data.dto.section.ShowcaseSquareDto
import my.beeline.hub.feature.superpower.data.dto.section.ShowcaseVerticalDto
import my.beeline.hub.feature.superpower.data.dto.section.TitleSquareDto

/**
 * Keeps no state between calls besides the api reference.
 */
class SuperPowerMapper(
    private val api: SuperPowerApi
) {
    /**
     * The conversion runs inside ApiResult.map, so only the value handed to that lambda is
     * converted here; the rest of the result is left to ApiResult.
     */
    suspend fun loadSuperPower(lang: String): ApiResult<SuperPowerContainer> {
        return api.getBanner(lang, apiVersion = "v1").map {
            // The deeplink is copied unchanged, and slots holds one entry per section, so an empty
            // sections list gives an empty slot list. The when is an expression without an else,
            // so a new section DTO type will not compile until it gets a branch here.
            SuperPowerContainer(
                deeplink = it.actionDeeplink,
                slots = ImmutableList(it.sections.map { content ->
                    when (content) {
                        is HeaderDto -> HeaderUi(
                            imageUrl = content.imageUrl.orEmpty(),
                            title = content.title.orEmpty(),
                            actionTitle = content.actionTitle.orEmpty()
                        )

                        is LabelBigPictureDto -> LabelBigPictureUi(
                            title = content.title.orEmpty(),
                            iconUrl = content.picture.orEmpty()
                        )

                        is LabelIconLeftDto -> LabelIconLeftUi(
                            title = content.text.orEmpty(),
                            iconUrl = content.icon.orEmpty()
                        )

                        is LabelSmallIconsDto -> LabelSmallIconsUi(
                            title = content.title.orEmpty(),
                            iconUrls = content.icons.orEmpty()
                        )

                        is ShowcaseSquareDto -> ShowcaseSquareUi(
                            title = content.title.orEmpty(),
                            cards = content.cards.orEmpty().map {
                                // Square cards take the card title as category and the subtitle as
                                // name; a null cards list yields no cards.
                                ShowcaseSquareCard(
                                    imageUrl = it.imageUrl.orEmpty(),
                                    category = it.title.orEmpty(),
                                    name = it.subTitle.orEmpty()
                                )
                            }
                        )

                        is ShowcaseVerticalDto -> ShowcaseVerticalUi(
                            title = content.title.orEmpty(),
                            moreLabel = content.moreText.orEmpty(),
                            cards = content.cards.orEmpty().map {
                                // Vertical cards map the same way as square ones, plus a rating
                                // that also defaults to an empty string.
                                ShowcaseVerticalCard(
                                    imageUrl = it.imageUrl.orEmpty(),
                                    category = it.title.orEmpty(),
                                    name = it.subTitle.orEmpty(),
                                    rating = it.rating.orEmpty()
                                )
                            }
                        )

                        is TitleSquareDto -> TitleSquareUi(
                            title = content.title.orEmpty(),
                            cards = content.cards.orEmpty().map {
                                TitleSquareCard(
                                    imageUrl = it.title.orEmpty(),
                                    title = it.subTitle.orEmpty(),
                                    number = it.text.orEmpty()
                                )
                            }
                        )


                        is Unknown -> Idle
                    }
                })
            )
        }
    }
}
