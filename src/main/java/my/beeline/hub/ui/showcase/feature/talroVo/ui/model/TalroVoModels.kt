/*
 * Builds one fixed sample of the whole TalroVo model, made of layout styling, match events and a
 * highlights section. It is useful wherever real data is not at hand. Every text and URL is a
 * literal.
 */
package my.beeline.hub.ui.showcase.feature.talroVo.ui.model

import androidx.compose.ui.graphics.Color
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import java.util.Date

/**
 * As a top-level val, this is built once on first access and then shared by every reader.
 */
val talroVoMockItems: TalroVo = TalroVo(
    layoutInfo = SportLayoutInfo(
        backgroundGradientStart = Color(0xFF21255F),
        backgroundGradientEnd = Color(0xFF283675),
        iconUrl = "https://assets.example/icons/sport/footbal/uefa_champions_league_logo-1.png",
        isFree = true,
        hasOnlineMatches = true,
        titleColor = Color(0xffffffff),
        titleText = "Лига чемпионов УЕФА",
        subtitle = "Групповой этап",
        subtitleSecond = "Групповой этап",
        subtitleColor = Color(0xFFB8B5C6),
        buttonBackgroundColor = Color(0xFFFF5A43),
        buttonTextColor = Color(0xffffffff),
        translationTitle = "Прямые трансляции"
    ),
    talroVoEvent = listOf(
        TalroVoEvent(
            eventName = "Лига чемпионов",
            isEventOnline = true,
            eventDate = Date(),
            eventUrl = "www.google.com",
            firstTeamName = "Боруссия",
            firstTeamLogoUrl = "https://assets.example/stories/icons/mfs.png",
            secondTeamName = "Ньюкасл Юнайтед",
            secondTeamLogoUrl = "https://assets.example/stories/icons/mfs.png",
            isAlarmActivated = true
        ),
    ),
    talroVoHighlights = TalroVoHighlights(
        header = LayoutHeader(
            title = "Название продукта",
            isActionButtonExist = true,
            actionText = "Все",
            actionLink = "123"
        ),
        highlights = listOf(
            Highlight(
                imageUrl = "https://assets.example/stories/icons/mfs.png",
                title = "Уругвай - Парагвай",
                link = "www.google.com",
            ),
        )
    )
)
