package my.beeline.hub.feature.superpower.data

import my.beeline.hub.feature.superpower.ImmutableList
import my.beeline.hub.feature.superpower.data.dto.section.HeaderDto
import my.beeline.hub.feature.superpower.data.dto.section.LabelBigPictureDto
import my.beeline.hub.feature.superpower.data.dto.section.LabelIconLeftDto
import my.beeline.hub.feature.superpower.data.dto.section.LabelSmallIconsDto
import my.beeline.hub.feature.superpower.data.dto.section.ServerSectionComponent
import my.beeline.hub.feature.superpower.data.dto.section.ShowcaseSquareDto
import my.beeline.hub.feature.superpower.data.dto.section.ShowcaseVerticalDto
import my.beeline.hub.feature.superpower.data.dto.section.TitleSquareDto
import my.beeline.hub.feature.superpower.data.dto.section.Unknown
import my.beeline.hub.feature.superpower.ui.entity.HeaderUi
import my.beeline.hub.feature.superpower.ui.entity.LabelBigPictureUi
import my.beeline.hub.feature.superpower.ui.entity.LabelIconLeftUi
import my.beeline.hub.feature.superpower.ui.entity.LabelSmallIconsUi
import my.beeline.hub.feature.superpower.ui.entity.ShowcaseSquareUi
import my.beeline.hub.feature.superpower.ui.entity.ShowcaseVerticalUi
import my.beeline.hub.feature.superpower.ui.entity.SuperPowerContainer
import my.beeline.hub.feature.superpower.ui.entity.TitleSquareUi
import my.beeline.hub.feature.superpower.ui.entity.UnknownUi

class SectionComponentDtoToUiMapper {

    /**
     * Every nullable DTO field is flattened to an empty string or empty list, so the UI models
     * never receive null; a section with null cards maps to zero cards, not a failure.
     */
    fun map(dto: SuperPowerResponse): SuperPowerContainer {
        return SuperPowerContainer(
            actionDeeplink = dto.actionDeeplink,
            sectionComponent = ImmutableList(dto.sections.map { section: ServerSectionComponent ->
                when (section) {
                    is HeaderDto -> HeaderUi(
                        imageUrl = section.imageUrl.orEmpty(),
                        title = section.title.orEmpty(),
                        actionTitle = section.actionTitle.orEmpty()
                    )
                    is LabelBigPictureDto -> LabelBigPictureUi(
                        title = section.title.orEmpty(),
                        picture = section.picture.orEmpty()
                    )
                    is LabelIconLeftDto -> LabelIconLeftUi(
                        text = section.text.orEmpty(),
                        icon = section.icon.orEmpty()
                    )
                    is LabelSmallIconsDto -> LabelSmallIconsUi(
                        title = section.title.orEmpty(),
                        icons = section.icons ?: emptyList()
                    )
                    is ShowcaseSquareDto -> ShowcaseSquareUi(
                        title = section.title.orEmpty(),
                        cards = section.cards?.map {
                            // A card's subTitle goes to badge here, while the vertical showcase
                            // sends subTitle to description and rating to badge; the same DTO
                            // field lands in different UI slots per section type.
                            ShowcaseSquareUi.Card(
                                imageUrl = it.imageUrl.orEmpty(),
                                title = it.title.orEmpty(),
                                badge = it.subTitle.orEmpty()
                            )
                        } ?: emptyList()
                    )
                    is ShowcaseVerticalDto -> ShowcaseVerticalUi(
                        title = section.title.orEmpty(),
                        moreText = section.moreText.orEmpty(),
                        cards = section.cards?.map {
                            // rating, not subTitle, fills badge; a missing rating yields an empty
                            // badge string rather than a null.
                            ShowcaseVerticalUi.Card(
                                imageUrl = it.imageUrl.orEmpty(),
                                title = it.title.orEmpty(),
                                description = it.subTitle.orEmpty(),
                                badge = it.rating.orEmpty()
                            )
                        } ?: emptyList()
                    )
                    is TitleSquareDto -> TitleSquareUi(
                        title = section.title.orEmpty(),
                        cards = section.cards?.map {
                            // subTitle becomes badge and text becomes description, so a card with
                            // only text still shows a description.
                            TitleSquareUi.Card(
                                title = it.title.orEmpty(),
                                badge = it.subTitle.orEmpty(),
                                description = it.text.orEmpty()
                            )
                        } ?: emptyList()
                    )
                    is Unknown -> {
                        // Unknown sections stay in the list as a UnknownUi placeholder instead of
                        // being dropped, so the section count and order match the response.
                        UnknownUi
                    }
                }
            }),
        )
    }
}
