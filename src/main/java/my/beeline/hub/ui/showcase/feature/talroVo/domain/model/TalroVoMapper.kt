/*
 * Turns a sport rail response plus the list of events that have an active alarm into the TalroVo
 * UI model: a layout block, a list of events and a highlights block. The single map call walks
 * every translation block's events, keeps only fully filled ones and marks each as live or
 * alarmed. Whether any kept event is live then decides which of the block's online or offline
 * texts and colors fill the layout. Highlights are mapped on their own, straight from the
 * response's highlight list.
 */
package my.beeline.hub.ui.showcase.feature.talroVo.domain.model

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.design.ColorUtils
import my.beeline.hub.showcase.models.sportRails.TalroVoActivatedEventsResponse
import my.beeline.hub.showcase.models.sportRails.TalroVoResponse
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.Highlight
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.SportLayoutInfo
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.TalroVo
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.TalroVoEvent
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.TalroVoHighlights
import my.beeline.hub.utils.takeIfNotEmpty

/**
 * Stateless, so map can be called from any caller without setup.
 */
object TalroVoMapper {
    fun map(
        talroVoResponse: TalroVoResponse,
        sportActivatedMatches: List<TalroVoActivatedEventsResponse>
    ): TalroVo {
        val sportTranslationsBlockDtoList = talroVoResponse.sportTranslationsBlockDtoList
        val highlightList = talroVoResponse.highlightList
        val sportEvents: MutableList<TalroVoEvent> = mutableListOf()

        // Fails with IllegalStateException for a null or empty block list, so callers must expect
        // map to throw rather than return an empty rail.
        if (sportTranslationsBlockDtoList.isNullOrEmpty()) {
            error("Sport rail data mapping error, title must not be empty")
        }

        // One formatter serves every event in this call; it reads the block date and event time
        // joined by a space, in the device's default time zone.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT)

        // Null blocks, and blocks with null events, contribute no events instead of failing.
        sportTranslationsBlockDtoList.forEach { dto ->
            sportEvents.addAll(
                dto?.events?.mapNotNull { event ->
                    val teams = event.teams

                    // An event counts as live from 15 minutes before its start
                    val calendar = Calendar.getInstance().apply {
                        // Worked example: an event starting at 18:00 checked at 17:50 gives 18:05
                        // >= 18:00, so it is live; checked at 17:40 it gives 17:55, so it is not.
                        add(Calendar.MINUTE, 15)
                    }
                    // Malformed date or time text makes parse throw ParseException, which aborts
                    // the whole mapping rather than skipping the event.
                    val date = simpleDateFormat.parse("${dto.eventsDate} ${event.eventTime}")

                    date?.let {
                        // An event is dropped when its url, either team name or either team logo
                        // is null or empty, so it needs at least two teams. eventName is the first
                        // block's title, or empty when that title is null. The alarm flag needs
                        // both team names to match and the alarm's ISO date-time with offset to be
                        // the same instant as the event start.
                        TalroVoEvent(
                            eventName = sportTranslationsBlockDtoList.firstNotNullOf { it?.titleText ?: "" },
                            isEventOnline = calendar.time.time >= date.time,
                            eventDate = date,
                            eventUrl = event.url?.takeIfNotEmpty() ?: return@mapNotNull null,
                            firstTeamName = teams?.getOrNull(0)?.teamName?.takeIfNotEmpty()
                                ?: return@mapNotNull null,
                            firstTeamLogoUrl = teams?.getOrNull(0)?.teamLogoUrl?.takeIfNotEmpty()
                                ?: return@mapNotNull null,
                            secondTeamName = teams?.getOrNull(1)?.teamName?.takeIfNotEmpty()
                                ?: return@mapNotNull null,
                            secondTeamLogoUrl = teams?.getOrNull(1)?.teamLogoUrl?.takeIfNotEmpty()
                                ?: return@mapNotNull null,
                            isAlarmActivated = sportActivatedMatches.any { e ->
                                e.firstCommand == teams?.getOrNull(0)?.teamName?.takeIfNotEmpty() &&
                                        e.secondCommand == teams.getOrNull(1)?.teamName?.takeIfNotEmpty() &&
                                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())
                                            .parse(e.eventDateTime)
                                            ?.time == date.time
                            }
                        )
                    }
                } ?: emptyList()
            )
        }

        // The rail counts as online when even one mapped event is live.
        val shouldShowOnlineCondition =
            sportEvents.isNotEmpty() && sportEvents.any { it.isEventOnline }
        // Throws NoSuchElementException if every block is null; the first non-null block supplies
        // all layout values below except title, button background and button text colors, which
        // come from the first block even when it is null.
        val sportTranslationsBlock =
            sportTranslationsBlockDtoList.firstNotNullOf { it }

        // backgroundColor must hold at least one entry, since first() throws on an empty list; a
        // missing second entry passes an empty string to colorFromHex. When live, the two
        // subtitles are the online subtitle and button text; otherwise they are the first two
        // offline subtitle entries.
        val sportLayoutInfo = SportLayoutInfo(
            iconUrl = sportTranslationsBlock.iconUrl ?: "",
            backgroundGradientStart = ColorUtils.colorFromHex(
                sportTranslationsBlock
                    .backgroundColor
                    .first()
            ),
            backgroundGradientEnd = ColorUtils.colorFromHex(
                sportTranslationsBlock
                    .backgroundColor
                    .getOrNull(1) ?: ""
            ),
            titleText = sportTranslationsBlock.titleText ?: "",
            hasOnlineMatches = shouldShowOnlineCondition,
            titleColor = ColorUtils.colorFromHex(
                sportTranslationsBlockDtoList
                    .firstNotNullOf { it?.titleColor ?: "" }
            ),
            subtitle = if (shouldShowOnlineCondition) sportTranslationsBlock
                .subtitleOnlineText ?: ""
            else sportTranslationsBlock
                .subtitleOfflineText
                ?.firstOrNull() ?: "",
            subtitleSecond = if (shouldShowOnlineCondition) sportTranslationsBlock
                .buttonText ?: ""
            else sportTranslationsBlock
                .subtitleOfflineText
                ?.getOrNull(1) ?: "",
            subtitleColor = ColorUtils.colorFromHex(
                if (shouldShowOnlineCondition) sportTranslationsBlock
                    .subtitleOnlineColor ?: ""
                else sportTranslationsBlock
                    .subtitleOfflineColor ?: ""
            ),
            buttonBackgroundColor = ColorUtils.colorFromHex(
                sportTranslationsBlockDtoList
                    .firstNotNullOf { it?.buttonBackgroundColor ?: "" }
            ),
            buttonTextColor = ColorUtils.colorFromHex(
                sportTranslationsBlockDtoList.firstNotNullOf { it?.buttonTextColor ?: "" }
            ),
            isFree = sportTranslationsBlock.isFree,
            translationTitle = if (shouldShowOnlineCondition) sportTranslationsBlock
                .translationTitleOnline ?: ""
            else sportTranslationsBlock
                .translationTitleOffline ?: ""

        )

        // The header shows an action button only when the details action has a non-empty name.
        return TalroVo(
            sportLayoutInfo,
            sportEvents,
            TalroVoHighlights(
                LayoutHeader(
                    title = highlightList?.highlightTitle ?: "",
                    isActionButtonExist = (highlightList?.detailsAction?.name ?: "").isNotEmpty(),
                    actionText = highlightList?.detailsAction?.name ?: "",
                    actionLink = highlightList?.detailsAction?.url ?: ""
                ),
                highlightList?.highlights?.mapNotNull { highlight ->
                    val image = highlight.images?.firstOrNull()
                    // A highlight needs a name, a uri and a url template on its first image, or it
                    // is skipped.
                    val name = highlight.name?.takeIfNotEmpty() ?: return@mapNotNull null
                    val uri = highlight.uri?.takeIfNotEmpty() ?: return@mapNotNull null
                    val urlTemplate = image?.urlTemplate?.takeIfNotEmpty()
                        ?: return@mapNotNull null

                    // Example: template "img/{crop}{width}x{height}" with width 320 and height 180
                    // becomes "img/320x180"; {crop} is always cleared.
                    val url = urlTemplate
                        .replace("{crop}", "")
                        .replace("{width}", image.width.toString())
                        .replace("{height}", image.height.toString())

                    Highlight(
                        imageUrl = url,
                        title = name,
                        link = uri
                    )
                } ?: emptyList()
            )
        )
    }
}
