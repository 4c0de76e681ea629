package my.beeline.hub.feature.superpower.mock

import my.beeline.hub.feature.superpower.data.SectionComponentDtoToUiMapper
import my.beeline.hub.feature.superpower.data.SuperPowerResponse
import my.beeline.hub.feature.superpower.data.dto.section.HeaderDto
import my.beeline.hub.feature.superpower.data.dto.section.LabelIconLeftDto
import my.beeline.hub.feature.superpower.data.dto.section.ShowcaseSquareDto
import my.beeline.hub.feature.superpower.data.dto.section.ShowcaseSquareDto.Card
import my.beeline.hub.feature.superpower.ui.entity.SuperPowerContainer

/**
 * Static sample content built as the server DTO and passed through the real mapper, so it
 * exercises the same mapping as live data.
 */
object HitterMock {
    /**
     * Getter, not a stored value: every read rebuilds the DTO and maps it again.
     */
    val mock: SuperPowerContainer
        get() {
            // Empty image and icon URLs show how the mapper and UI cope with sections that have no
            // pictures; the second showcase has three cards to differ from the two-card one.
            val dto = SuperPowerResponse(
                moreButtonLink = "https//links.example/superpower",
                components = listOf(
                    HeaderDto(
                        iconUrl = "",
                        message = "Что даёт СуперСила hitter ?",
                        moreButtonText = "открыть приложение",
                    ),
                    LabelIconLeftDto(
                        iconUrl = "",
                        message = "Слушайте миллионы зарубежных и казахстанских хитов без рекламы",
                    ),
                    ShowcaseSquareDto(
                        categoryTitle = "Наши открытия",
                        cards = listOf(
                            Card(
                                imageUrl = "",
                                title = "Хип-хоп-хит",
                                cardText = "Плейлист",
                            ),
                            Card(
                                imageUrl = "",
                                title = "Хиты Tiktok",
                                cardText = "Плейлист",
                            ),
                        )
                    ),
                    LabelIconLeftDto(
                        iconUrl = "",
                        message = "Слушай музыку в дороге Скачивай музыку в приложении",
                    ),
                    ShowcaseSquareDto(
                        categoryTitle = "Новые релизы",
                        cards = listOf(
                            Card(
                                imageUrl = "",
                                title = "Хип-хоп-хит",
                                cardText = "Плейлист",
                            ),
                            Card(
                                imageUrl = "",
                                title = "Хиты Tiktok",
                                cardText = "Плейлист",
                            ),
                            Card(
                                imageUrl = "",
                                title = "Q pop",
                                cardText = "Плейлист",
                            ),
                        )
                    ),
                ),
            )

            // The mapper is created directly rather than injected, so this mock works without
            // Koin.
            val mapper = SectionComponentDtoToUiMapper()
            return mapper.map(response = dto)
        }
}
