/*
 * Hardcoded sample superpower screen for the hitter power. It assembles a SuperPowerResponse with
 * a header, two icon labels and two square showcases, then converts it into a SuperPowerContainer
 * with SectionComponentDtoToUiMapper, so no network request or ApiResult handling is involved.
 */
package my.beeline.hub.feature.superpower.mock

import my.beeline.hub.feature.superpower.data.SectionComponentDtoToUiMapper
import my.beeline.hub.feature.superpower.data.SuperPowerResponse
import my.beeline.hub.feature.superpower.data.dto.section.HeaderDto
import my.beeline.hub.feature.superpower.data.dto.section.LabelIconLeftDto
import my.beeline.hub.feature.superpower.data.dto.section.ShowcaseSquareDto
import my.beeline.hub.feature.superpower.data.dto.section.ShowcaseSquareDto.Card
import my.beeline.hub.feature.superpower.ui.entity.SuperPowerContainer

object HitterMock {
    /**
     * A custom getter, so every read rebuilds the DTO and a new mapper and returns a fresh
     * container rather than a cached one.
     */
    val mock: SuperPowerContainer
        get() {
            // The five sections are listed in this order: header, label, a showcase with two
            // cards, label, and a showcase with three cards. The mapper receives them in that
            // order.
            val dto = SuperPowerResponse(
                actionDeeplink = "https://links.example/superpower",
                sections = listOf(
                    HeaderDto(
                        imageUrl = "",
                        title = "Что даёт СуперСила hitter ?",
                        actionTitle = "открыть приложение",
                    ),
                    LabelIconLeftDto(
                        icon = "",
                        text = "Слушайте миллионы зарубежных и казахстанских хитов без рекламы",
                    ),
                    ShowcaseSquareDto(
                        title = "Наши открытия",
                        cards = listOf(
                            Card(
                                imageUrl = "",
                                title = "Хип-хоп-хит",
                                subTitle = "Плейлист",
                            ),
                            Card(
                                imageUrl = "",
                                title = "Хиты Tiktok",
                                subTitle = "Плейлист",
                            ),
                        )
                    ),
                    LabelIconLeftDto(
                        icon = "",
                        text = "Слушай музыку в дороге Скачивай музыку в приложении",
                    ),
                    ShowcaseSquareDto(
                        title = "Новые релизы",
                        cards = listOf(
                            Card(
                                imageUrl = "",
                                title = "Хип-хоп-хит",
                                subTitle = "Плейлист",
                            ),
                            Card(
                                imageUrl = "",
                                title = "Хиты Tiktok",
                                subTitle = "Плейлист",
                            ),
                            Card(
                                imageUrl = "",
                                title = "Q pop",
                                subTitle = "Плейлист",
                            ),
                        )
                    ),
                ),
            )

            // Constructed directly, so reading this mock requires no Koin lookup.
            val mapper = SectionComponentDtoToUiMapper()
            // The result is whatever the mapper produces for these five sections. Any section type
            // the mapper handles differently changes the container the same way it would for
            // fetched data.
            return mapper.map(dto = dto)
        }
}
