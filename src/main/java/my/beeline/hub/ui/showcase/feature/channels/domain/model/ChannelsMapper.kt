/*
 * Builds the UI Channels block from a channels response: a header from the category info and
 * details action, plus one item per channel DTO that passes every check. Channels missing a
 * required field or a program title are dropped silently, while a missing category title fails the
 * whole mapping.
 */
package my.beeline.hub.ui.showcase.feature.channels.domain.model

import java.util.Date

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.coredata.models.showcase.ui.briretec.Channel
import my.beeline.hub.coredata.models.showcase.ui.briretec.Channels
import my.beeline.hub.data.briretec.models.channels.ChannelDto
import my.beeline.hub.data.briretec.models.channels.ChannelsResponse
import my.beeline.hub.utils.takeIfNotEmpty

internal object ChannelsMapper {

    fun map(response: ChannelsResponse, actionLink: String): Channels {
        val title = response.categoryInfo?.title
        val allLink = response.detailsAction?.name
        val iconUrl = response.categoryInfo?.iconUrl

        // A null or empty category title throws IllegalStateException through error(), so the
        // caller gets no Channels at all rather than a block without a title.
        if (title.isNullOrEmpty()) {
            error("Channels data mapping error, title must not be empty")
        }

        // The action button is shown only when the details action name is non-empty; the link
        // comes from the caller, not from the response.
        val header = LayoutHeader(
            title = title,
            isActionButtonExist = !allLink.isNullOrEmpty(),
            actionText = allLink.orEmpty(),
            actionLink = actionLink,
            iconUrl = iconUrl.orEmpty(),
        )

        val list = response.channels.mapNotNull { it.toChannel() }

        return Channels(
            header = header,
            items = list,
        )
    }


    private fun ChannelDto.toChannel(): Channel? {
        val id = id?.takeIfNotEmpty() ?: return null
        val title = title?.takeIfNotEmpty() ?: return null
        val playNowImageUrl = playNowImageUrl?.takeIfNotEmpty() ?: return null
        val briretecChannelUrl = briretecChannelUrl?.takeIfNotEmpty() ?: return null

        val currentTimestamp = Date()

        // Chooses the programme whose start is at or before now and whose end is strictly after
        // now, e.g. 10:00–11:00 at 10:30; a programme lacking a start or end never matches, and
        // with no match the first programme is used.
        val program = programmes.firstOrNull { program ->
            val start = program.startStrDate ?: return@firstOrNull false
            val end = program.endStrDate

            val hasStarted = currentTimestamp.after(start) || currentTimestamp == start
            val hasntEnded = end != null && currentTimestamp.before(end)

            hasStarted && hasntEnded
        } ?: programmes.firstOrNull()

        // An empty programme list or a blank title makes this channel map to null, and mapNotNull
        // then drops it.
        val programTitle = program?.title?.takeIfNotEmpty() ?: return null

        return Channel(
            id = id,
            title = title,
            iconUrl = playNowImageUrl,
            link = briretecChannelUrl,
            currentProgram = programTitle
        )
    }
}
