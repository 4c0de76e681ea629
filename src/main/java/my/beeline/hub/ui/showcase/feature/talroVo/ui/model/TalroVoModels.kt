package my.beeline.hub.ui.showcase.feature.talroVo.ui.model

import androidx.compose.ui.graphics.Color
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import java.util.Date

/**
 * Fixed sample rail with one event and one highlight; Date() is taken once at load, so the event
 * time never advances while the process lives.
 */
val talroVoMockItems: TalroVo = TalroVo(
    info = SportLayoutInfo(
        mainSectionColorBg = Color(0xFF21255F),
        backButtonColorBg = Color(0xFF283675),
        backButtonIconUrl = "https://assets.example/icons/sport/footbal/uefa_champions_league_logo-1.png",
        backButtonVisible = true,
        backButtonIsInternal = true,
        mainTitleColor = Color(0xffffffff),
        mainTitleText = "Лига чемпионов УЕФА",
        tagText = "Групповой этап",
        subtitleText = "Групповой этап",
        dateTextLiveColor = Color(0xFFB8B5C6),
        dateTextInfoColor = Color(0xFFFF5A43),
        buttonTextColor = Color(0xffffffff),
        buttonTextText = "Прямые трансляции",
        actionButtonText = null
    ),
    events = listOf(
        TalroVoEvent(
            eventTitle = "Лига чемпионов",
            eventIsLive = true,
            eventDate = Date(),
            eventDeepLink = "www.google.com",
            eventCommandName1 = "Боруссия",
            eventCommandIcon1Url = "https://assets.example/stories/icons/mfs.png",
            eventCommandName2 = "Ньюкасл Юнайтед",
            eventCommandIcon2Url = "https://assets.example/stories/icons/mfs.png",
            eventIsTranslated = true
        ),
    ),
    highlights = TalroVoHighlights(
        header = LayoutHeader(
            title = "Название продукта",
            isActionButtonExist = true,
            actionText = "Все",
            actionLink = "123"
        ),
        highlights = listOf(
            Highlight(
                image = "https://assets.example/stories/icons/mfs.png",
                name = "Уругвай - Парагвай",
                deepLink = "www.google.com",
            ),
        )
    )
)
