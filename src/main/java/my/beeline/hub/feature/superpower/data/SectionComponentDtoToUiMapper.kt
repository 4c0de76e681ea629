/*
 * Converts a parsed server response into the container the UI draws. Each section object is
 * matched by its concrete type and turned into its UI counterpart, and the sections keep their
 * order. Missing section strings become empty strings and missing lists become empty lists, so the
 * UI types only ever receive non-null values. Any section no branch recognises, including Unknown,
 * becomes the UnknownUi value. The finished list is wrapped in ImmutableList before it goes into
 * the container.
 */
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
     * actionDeeplink is passed through as received, without the empty-string default the section
     * fields get. The output has exactly one entry per input section. For example, three sections
     * with one of them unrecognised give three entries, with UnknownUi in that one's position.
     */
    fun map(dto: SuperPowerResponse): SuperPowerContainer {
        return SuperPowerContainer(
            actionDeeplink = dto.actionDeeplink,
            sections = ImmutableList(dto.sections.map { section: ServerSectionComponent ->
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
                            // A null cards list yields an empty list. A present list is mapped
                            // card by card, with each card's strings defaulted to empty one by
                            // one.
                            ShowcaseSquareUi.Card(
                                imageUrl = it.imageUrl.orEmpty(),
                                title = it.title.orEmpty(),
                                subTitle = it.subTitle.orEmpty()
                            )
                        } ?: emptyList()
                    )
                    is ShowcaseVerticalDto -> ShowcaseVerticalUi(
                        title = section.title.orEmpty(),
                        moreText = section.moreText.orEmpty(),
                        cards = section.cards?.map {
                            // A missing rating yields an empty string rather than a null.
                            ShowcaseVerticalUi.Card(
                                imageUrl = it.imageUrl.orEmpty(),
                                title = it.title.orEmpty(),
                                subTitle = it.subTitle.orEmpty(),
                                rating = it.rating.orEmpty()
                            )
                        } ?: emptyList()
                    )
                    is TitleSquareDto -> TitleSquareUi(
                        title = section.title.orEmpty(),
                        cards = section.cards?.map {
                            // Title square cards carry a text field instead of an image URL. They
                            // otherwise follow the same null-to-empty rule as the other card
                            // types.
                            TitleSquareUi.Card(
                                title = it.title.orEmpty(),
                                subTitle = it.subTitle.orEmpty(),
                                text = it.text.orEmpty()
                            )
                        } ?: emptyList()
                    )
                    else -> {
                        // Sections matched by no branch above are replaced, not dropped. Because
                        // of this, the positions in the list stay aligned with the response.
                        UnknownUi
                    }
                }
            }),
        )
    }
}
